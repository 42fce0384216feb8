package unnamed;

/** Where a class discriminator is written: nowhere, in every JSON object, or for polymorphic values. */
public enum DiscriminatorMode {
    /**
     * Declaration order gives the ordinals, so reordering the constants changes any stored
     * ordinal.
     */
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC
}
