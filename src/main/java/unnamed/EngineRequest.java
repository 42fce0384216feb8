package unnamed;

/** A request to load a JavaScript engine: context, script path and version. */
public final class EngineRequest {
    /**
     * Typed Object, so callers cast it before use.
     */
    public final Object context;
    public final String path;
    public final VersionInfo version;

    public EngineRequest(Object context, String path, VersionInfo version) {
        this.context = context;
        this.path = path;
        this.version = version;
    }
}
