package unnamed;

/** The config of an ad loading session. */
public interface SessionConfig2 {
}
