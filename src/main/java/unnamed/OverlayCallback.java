package unnamed;

/** Callback of an overlay or session request; kind says which. */
public final class OverlayCallback {
    /**
     * This is fixed at construction, so one callback never changes kind.
     */
    public final int kind;

    public OverlayCallback(int kind) {
        this.kind = kind;
    }
}
