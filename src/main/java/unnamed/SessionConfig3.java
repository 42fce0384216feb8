package unnamed;

/** The config of an ad request session. */
public interface SessionConfig3 {
}
