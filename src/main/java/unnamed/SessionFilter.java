package unnamed;

/** Filter applied to an ad session's content. */
public interface SessionFilter {
}
