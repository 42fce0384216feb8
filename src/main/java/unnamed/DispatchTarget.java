package unnamed;

/** Receives what Dispatcher.dispatch hands it. */
public interface DispatchTarget {
    /**
     * Receives the source with the options given; options may be empty.
     */
    void receive(DispatchSource source, DispatchOptions options);
}
