package unnamed;

/** A reusable holder for a timeline window. */
public final class WindowInfo {
}
