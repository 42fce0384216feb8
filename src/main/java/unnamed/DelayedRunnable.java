/*
 * Base for Runnable tasks that carry a millisecond delay and a repeat flag. Both fields can be
 * changed.
 */
package unnamed;

public abstract class DelayedRunnable
implements Runnable {
    public long delayMillis;
    public boolean repeat;

    public DelayedRunnable(long delayMillis, boolean repeat) {
        this.delayMillis = delayMillis;
        this.repeat = repeat;
    }
}
