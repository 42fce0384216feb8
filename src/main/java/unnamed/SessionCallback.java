package unnamed;

/** Callback of an ad session. */
public interface SessionCallback {
}
