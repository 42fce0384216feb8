package unnamed;

import java.util.Objects;

/** A key as Tink stores it: type URL, serialized key value and key material type. */
public final class KeyData {
    public final String typeUrl;
    public final ByteString value;
    public final int keyMaterialType;

    public KeyData(String typeUrl, ByteString value, int keyMaterialType) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only when type URL, key bytes and material type all match; hashCode uses the same
        // three fields so the two agree.
        return other instanceof KeyData && typeUrl.equals(((KeyData) other).typeUrl)
                && value.equals(((KeyData) other).value) && keyMaterialType == ((KeyData) other).keyMaterialType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(typeUrl, value, keyMaterialType);
    }
}
