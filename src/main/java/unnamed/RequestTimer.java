/*
 * Records when a request began and keeps, in mutable fields, the last time seen and error, retry
 * and failure counts that start at zero.
 */
package unnamed;

public final class RequestTimer {
    public final long startTimeMillis;
    public final CloneableFlags2 history = new CloneableFlags2();
    public long lastTimeMillis;
    public int errorCount = 0;
    public int retryCount = 0;
    public int failCount = 0;

    public RequestTimer() {
        // fails if the shared clock is missing
        AppGlobals.instance.clock.getClass();
        // The start time comes from the system clock, and lastTimeMillis starts equal to it.
        this.startTimeMillis = System.currentTimeMillis();
        this.lastTimeMillis = this.startTimeMillis;
    }
}
