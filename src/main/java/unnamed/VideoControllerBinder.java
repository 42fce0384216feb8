package unnamed;

/** The video controller of a native ad, across Binder. */
public interface VideoControllerBinder {
}
