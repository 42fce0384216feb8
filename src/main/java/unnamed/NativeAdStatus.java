package unnamed;

/** The version and status of a native ad service. */
public interface NativeAdStatus {
}
