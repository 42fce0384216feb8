package unnamed;

/** A key in serialized form (Tink's ProtoKeySerialization): type URL, value bytes, prefix type, ID. */
public final class SerializedKey {
    public final String typeUrl;
    public final ByteString value;
    public final PrefixType prefixType;
    /**
     * A boxed Integer, so it may be null; like the other fields, it is stored unchecked.
     */
    public final Integer idRequirement;

    public SerializedKey(String typeUrl, ByteString value, PrefixType prefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.prefixType = prefixType;
        this.idRequirement = idRequirement;
    }
}
