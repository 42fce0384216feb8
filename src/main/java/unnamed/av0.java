package unnamed;

// A preferences data store over its underlying data store (a)
public final class av0 {
    /**
     * The store is kept as given, not copied.
     */
    public final pz a;

    public av0(pz store) {
        this.a = store;
    }
}
