/*
 * Marker interface that extends BaseTaskMarker and declares no members of its own.
 */
package unnamed;

public interface TaskMarker extends BaseTaskMarker {}
