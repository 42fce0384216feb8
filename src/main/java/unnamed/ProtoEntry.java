package unnamed;

/** Registry entry naming the key format proto class of a key type. */
public final class ProtoEntry {
    /**
     * The proto class that parses this key type's format.
     */
    public final Class formatClass;

    public ProtoEntry(Class formatClass) {
        this.formatClass = formatClass;
    }
}
