package unnamed;

// Flags of the measurement runtime
public final class ck4 {
    // Persisted bundles also keep int and long arrays
    public static final t03 Q0 = new t03("persisted_bundle_arrays", Boolean.FALSE);

    /**
     * No instances; flags are read through static fields.
     */
    private ck4() {
    }
}
