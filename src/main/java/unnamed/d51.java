package unnamed;

// How a primitive's output is prefixed; the ordinal order is the one the keyset format uses
public enum d51 {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    /**
     * Reordering changes ordinals and so the keyset format.
     */
    CRUNCHY
}
