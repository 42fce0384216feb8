package unnamed;

/** Told how loading a JavaScript engine ended: falling back, or an error. */
public interface EngineCallback {
    /**
     * Tells the caller to go on without an engine.
     */
    void fallback();

    /** reason names the step that failed. */
    void onError(String reason, Throwable error);
}
