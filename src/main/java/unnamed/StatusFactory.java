package unnamed;

/** Provides a status signal source. */
public interface StatusFactory extends LazyProvider {
    /**
     * Answers the signal source this factory provides.
     */
    NativeSignal get();
}
