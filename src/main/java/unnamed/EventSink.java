package unnamed;

/** Receives the system events a receiver hears. */
public interface EventSink {
}
