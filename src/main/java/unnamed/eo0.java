package unnamed;

// Status of a key in a keyset
public enum eo0 {
    /**
     * Ordinals: ENABLED 0, DISABLED 1, DESTROYED 2.
     */
    ENABLED,
    DISABLED,
    DESTROYED
}
