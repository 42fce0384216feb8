package unnamed;

/** Listener passed to an ad listener aggregator. */
public interface LoadedListener {
}
