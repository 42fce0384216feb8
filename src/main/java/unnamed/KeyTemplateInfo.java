package unnamed;

/** A legacy key manager's description: key material type (ordinal + 1), primitive class and key type URL. */
public class KeyTemplateInfo {
    /**
     * Stored as ordinal plus one, so the first material type is 1.
     */
    public final int keyMaterialType;
    public final Class primitiveClass;
    public final String typeUrl;

    public KeyTemplateInfo(int keyMaterialType, Class primitiveClass, String typeUrl) {
        this.keyMaterialType = keyMaterialType;
        this.primitiveClass = primitiveClass;
        this.typeUrl = typeUrl;
    }
}
