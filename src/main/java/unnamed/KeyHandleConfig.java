/*
 * ConfigSource backed by a KeyRecord. It reports the record's id requirement as the key id, builds
 * TypedKeyParameters from the type URL and prefix type, and derives an output prefix from the
 * prefix type.
 */
package unnamed;

public final class KeyHandleConfig extends ConfigSource {
    public final KeyRecord config;

    public KeyHandleConfig(KeyRecord config) {
        int type = config.materialType;
        int i = MaterialTypeSwitch.values[StringFormatter.ordinalOf(type)];
        this.config = config;
    }

    @Override
    public final Integer getKeyId() {
        // A record without an id requirement yields null here, since casting null to Integer gives
        // null.
        return (Integer) config.idRequirement;
    }

    @Override
    public final KeyParametersBase createKeyData() {
        return new TypedKeyParameters((String) this.config.typeUrl, (PrefixType) this.config.prefixType);
    }

    public final ByteSequence getOutputPrefix() {
        PrefixType outputPrefixType = (PrefixType) config.prefixType;
        Integer keyId = (Integer) config.idRequirement;
        // RAW gives an empty prefix. TINK uses the one-prefixed form of the key id, and LEGACY and
        // CRUNCHY share the zero-prefixed form. Any other type goes to Assertions.fail, and null
        // is returned if that call returns.
        if (outputPrefixType.equals(PrefixType.RAW)) {
            return ByteSequence.copyFrom(new byte[0]);
        } else if (outputPrefixType.equals(PrefixType.TINK)) {
            return HashConstants.hashOnePrefixed(keyId);
        } else if (outputPrefixType.equals(PrefixType.LEGACY) || outputPrefixType.equals(PrefixType.CRUNCHY)) {
            return HashConstants.hashZeroPrefixed(keyId);
        } else {
            Assertions.fail("Unknown output prefix type");
            return null;
        }
    }
}
