package unnamed;

// Owner of a preferences data store (c)
public final class tm0 {
    public final av0 c;

    public tm0(av0 store) {
        // The store is kept as given and exposed as c.
        this.c = store;
    }
}
