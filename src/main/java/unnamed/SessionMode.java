package unnamed;

/** The mode an ad session runs in. */
public interface SessionMode {
}
