package unnamed;

/** A session source that can be refreshed. */
public interface SessionSource extends Refreshable {
}
