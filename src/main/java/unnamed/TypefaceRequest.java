package unnamed;

/** A pending typeface load; holder is the TypefaceCallback told when the typeface is ready. */
public final class TypefaceRequest {
    /**
     * Not final, so it may be swapped or cleared after the request is made.
     */
    public Object holder;

    public TypefaceRequest(Object holder) {
        this.holder = holder;
    }
}
