package unnamed;

/**
 * Where a keyset is kept: the context, the keyset's name, its preferences file (null selects the
 * default preferences) and its store.
 */
public final class KeysetConfig {
    public Object context;
    public Object keysetName;
    public Object prefFileName;
    public Object keysetStore;
}
