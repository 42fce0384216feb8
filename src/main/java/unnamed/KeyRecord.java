package unnamed;

/** A serialized key's record: key material type, type URL, output prefix type and ID requirement. */
public final class KeyRecord {
    public final int materialType;
    public final String typeUrl;
    public final PrefixType prefixType;
    /**
     * Null when the prefix type puts no key ID into outputs, as with RAW.
     */
    public final Integer idRequirement;

    public KeyRecord(int materialType, String typeUrl, PrefixType prefixType, Integer idRequirement) {
        this.materialType = materialType;
        this.typeUrl = typeUrl;
        this.prefixType = prefixType;
        this.idRequirement = idRequirement;
    }
}
