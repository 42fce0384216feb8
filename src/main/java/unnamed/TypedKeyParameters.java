package unnamed;

/** Parameters known only by a key type URL and output prefix type (Tink's LegacyProtoParameters). */
public final class TypedKeyParameters extends KeyParametersBase {
    public final String typeUrl;
    public final PrefixType prefixType;

    /**
     * Both are kept as given; neither is checked for null.
     */
    public TypedKeyParameters(String typeUrl, PrefixType prefixType) {
        this.typeUrl = typeUrl;
        this.prefixType = prefixType;
    }
}
