package unnamed;

/** Marks a Java type that Kotlin maps to its own read-only type. */
public interface MappedMarker {
}
