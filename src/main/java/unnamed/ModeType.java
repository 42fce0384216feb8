package unnamed;

/** The kind of a connection mode: modes 3 and 5 have their own, all others DEFAULT. */
public enum ModeType {
    /**
     * Declared first, so its ordinal is 0; every mode except 3 and 5 maps here.
     */
    DEFAULT,
    MODE_3,
    MODE_5
}
