package unnamed;

/** Binder-side information about an ad session. */
public interface SessionInfo {
}
