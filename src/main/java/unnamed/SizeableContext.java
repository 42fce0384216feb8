package unnamed;

/** What is being measured, under its key. */
public final class SizeableContext {
    /**
     * Looked up in SizeableTags.registry to find its alias.
     */
    public final String key;

    public SizeableContext(String key) {
        this.key = key;
    }
}
