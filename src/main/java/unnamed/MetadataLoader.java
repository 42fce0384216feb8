package unnamed;

/** Loads the emoji metadata and reports to the callback. */
public interface MetadataLoader {
    /**
     * Returns nothing; results arrive only through callback.
     */
    void load(LoaderCallback callback);
}
