package unnamed;

/** The queue of messages a request's session reports on. */
public interface MessageQueue {
}
