package unnamed;

/** Priority of a transport upload. */
public enum Priority {
    /**
     * ordinal() follows this order: DEFAULT 0, VERY_LOW 1, HIGHEST 2.
     */
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
