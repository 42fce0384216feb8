package unnamed;

/** Told when a JavaScript engine has loaded. */
public interface EngineLoadListener {
    /**
     * Called when the engine has loaded.
     */
    void onEngineLoaded();
}
