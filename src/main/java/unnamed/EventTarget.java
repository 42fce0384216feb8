package unnamed;

/** Receives posted events. */
public interface EventTarget {
    /**
     * Accepts any object as an event, for example an EventRunnable.
     */
    void post(Object event);
}
