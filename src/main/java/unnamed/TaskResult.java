package unnamed;

/** The result holder an ad task reports into. */
public interface TaskResult {
}
