package unnamed;

/** Callback told when an ad session's send times out. */
public interface TimeoutCallback {
}
