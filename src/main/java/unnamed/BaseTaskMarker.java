package unnamed;

/** Marks a task type. */
public interface BaseTaskMarker {
}
