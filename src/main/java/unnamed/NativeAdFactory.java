package unnamed;

/** Provides a native-ad signal source. */
public interface NativeAdFactory extends LazyProvider {
    /**
     * Narrows the result to NativeSignal, so callers need no cast.
     */
    NativeSignal get();
}
