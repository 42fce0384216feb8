package unnamed;

// Holder whose q is its main part: a method's blocks (yi), or the source of a consent sender
public final class ae4 {
    /**
     * Typed Object because it holds different kinds of value; users cast.
     */
    public final Object q;

    public ae4(Object q) {
        this.q = q;
    }
}
