package unnamed;

/** Marks a set as mutable, as Kotlin sees it. */
public interface MutableSetMarker {
}
