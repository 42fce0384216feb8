package unnamed;

/** Types of dex file items. */
public enum ItemKind {
    /**
     * The only constant, so its ordinal is 0.
     */
    TYPE_STRING_DATA_ITEM
}
