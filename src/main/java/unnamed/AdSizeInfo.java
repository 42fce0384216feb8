package unnamed;

/** One of the sizes an ad config allows. */
public final class AdSizeInfo {
}
