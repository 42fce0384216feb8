package unnamed;

/** The source of timed entries. */
public interface TimedSource {
}
