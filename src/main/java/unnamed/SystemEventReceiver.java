/*
 * Subclass of ListenableWorker2 that only passes its handler and sink to the superclass
 * constructor.
 */
package unnamed;

public final class SystemEventReceiver extends ListenableWorker2 {
    public SystemEventReceiver(MultiRoleHandler handler, EventSink sink) {
        super(handler, sink);
    }
}
