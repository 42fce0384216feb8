/*
 * Holds an owner with start and end times, plus a mutable remaining value that starts at 0 and is
 * never set by this class.
 */
package unnamed;

public final class TimedEntry {

    public final TimedSource owner;
    public final long startTime;
    public final long endTime;
    public long remaining;

    public TimedEntry(TimedSource owner, long startTime, long endTime) {
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }

}
