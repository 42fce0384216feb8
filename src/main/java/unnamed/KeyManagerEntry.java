package unnamed;

/** Registry entry naming the key proto class a key manager handles. */
public final class KeyManagerEntry {
    public final Class keyClass;

    public KeyManagerEntry(Class keyClass) {
        this.keyClass = keyClass;
    }
}
