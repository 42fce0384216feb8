package unnamed;

// One key of a keyset: its key data, status, id and output prefix type
public final class oo0 {
    private final KeyData data;
    private final eo0 status;
    private final int keyId;
    private final d51 prefixType;

    /**
     * Stores the parts as given; keyId and prefixType are not checked against each other here.
     */
    public oo0(KeyData data, eo0 status, int keyId, d51 prefixType) {
        this.data = data;
        this.status = status;
        this.keyId = keyId;
        this.prefixType = prefixType;
    }

    // Key material: its type URL, serialized value and material type
    public static final class KeyData {
        private final String typeUrl;
        private final byte[] value;
        private final int materialType;

        public KeyData(String typeUrl, byte[] value, int materialType) {
            this.typeUrl = typeUrl;
            this.value = value;
            this.materialType = materialType;
        }

        public int A() {
            return materialType;
        }

        public String B() {
            return typeUrl;
        }

        public byte[] C() {
            // Returns the stored array itself; a caller changing it changes the key.
            return value;
        }
    }

    public KeyData A() {
        return data;
    }

    public int B() {
        return keyId;
    }

    public d51 C() {
        return prefixType;
    }

    public eo0 D() {
        return status;
    }
}
