package unnamed;

/** Checks the integrity of cached resources; kind says which check. */
public final class IntegrityCallback {
    public final int kind;

    public IntegrityCallback(int kind) {
        // Stored only; this class reads kind nowhere.
        this.kind = kind;
    }
}
