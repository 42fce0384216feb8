package unnamed;

import java.security.GeneralSecurityException;

// A key in its serialized form: type URL, value, material type, output prefix and id requirement
public final class o91 {
    public final String typeUrl;
    public final byte[] value;
    public final int materialType;
    public final d51 prefixType;
    public final Integer idRequirement;

    private o91(String typeUrl, byte[] value, int materialType, d51 prefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.materialType = materialType;
        this.prefixType = prefixType;
        this.idRequirement = idRequirement;
    }

    // RAW keys take no id requirement and every other prefix type needs one
    public static o91 b(String typeUrl, byte[] value, int materialType, d51 prefixType, Integer idRequirement)
            throws GeneralSecurityException {
        // Exactly one of RAW and a non-null id requirement must hold; any other mix throws
        // GeneralSecurityException.
        if (prefixType == d51.RAW) {
            if (idRequirement != null) {
                throw new GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.");
            }
        } else if (idRequirement == null) {
            throw new GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.");
        }
        // value is kept, not copied, so changes to the array show in this key.
        return new o91(typeUrl, value, materialType, prefixType, idRequirement);
    }
}
