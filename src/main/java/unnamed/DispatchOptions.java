package unnamed;

/** Options a source is dispatched with; the default dispatch needs none. */
public final class DispatchOptions {
}
