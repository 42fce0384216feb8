package unnamed;

/** Provides a view signal source. */
public interface ViewFactory2 extends LazyProvider {
    /**
     * Narrows get to NativeSignal.
     */
    NativeSignal get();
}
