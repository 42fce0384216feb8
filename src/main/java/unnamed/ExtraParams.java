package unnamed;

/** Extra parameters for creating an ad web view; none are set by default. */
public final class ExtraParams {
}
