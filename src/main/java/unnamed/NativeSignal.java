package unnamed;

/** A source of ad signals gathered for a request. */
public interface NativeSignal {
}
