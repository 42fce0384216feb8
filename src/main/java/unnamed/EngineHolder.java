package unnamed;

/** Holds the JavaScript engine scripts are run on. */
public final class EngineHolder {
    /**
     * The engine cannot be replaced once the holder is built.
     */
    public final JsEngine engine;

    public EngineHolder(JsEngine engine) {
        this.engine = engine;
    }
}
