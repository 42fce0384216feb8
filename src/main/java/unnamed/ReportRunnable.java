/*
 * Sends a stored code and timestamp as an event through the dispatcher reached from the target
 * action's owner.
 */
package unnamed;

public final class ReportRunnable implements Runnable {
    public final ViewAction target;
    public final int code;
    public final long timestamp;

    public ReportRunnable(int code, long timestamp, ViewAction reporter) {
        super();
        this.target = reporter;
        this.code = code;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ViewAction action = this.target;
        String tag = ErrorLog.TAG;
        Dispatcher dispatcher = ((ClientHolder)action.owner).client.dispatcher;
        // The envelope is built for the queue's current source when run executes, not when this
        // runnable was created.
        Envelope envelope = dispatcher.envelopeFor((SourceKey)dispatcher.queue.current);
        dispatcher.send(envelope, 1018, new Event(envelope, this.code, this.timestamp));
    }
}
