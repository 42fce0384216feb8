package unnamed;

/** The kinds of consent an analytics user may give. */
public enum ConsentType {
    /**
     * Declaration order fixes each type's ordinal, so reordering these changes ordinal values.
     */
    AD_STORAGE,
    ANALYTICS_STORAGE
}
