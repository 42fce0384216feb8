package unnamed;

/** A ready map: the remote map it calls. */
public final class MapHandle {
    /**
     * Typed as Object, but the constructor only ever stores a MapDelegateProxy.
     */
    public final Object delegate;

    public MapHandle(MapDelegateProxy delegate) {
        this.delegate = delegate;
    }
}
