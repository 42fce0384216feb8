package unnamed;

/** Switch table over Tink's key material types, by ordinal. */
public final class MaterialTypeSwitch {
    /**
     * Ordinal i maps to case i + 1, e.g. ordinal 0 gives 1.
     */
    public static final int[] values = {1, 2, 3, 4, 5};

    private MaterialTypeSwitch() {
    }
}
