package unnamed;

// One entry of a primitive set: the primitives, output prefix c, status, prefix type, key id,
// key type and parsed key
public final class e81 {
    public final Object a;
    public final Object b;
    /**
     * Stored without copying; changing the array later changes this entry.
     */
    public final byte[] c;
    public final eo0 d;
    public final d51 e;
    /**
     * Signed int; ids at 2^31 or above read negative.
     */
    public final int f;
    public final String g;
    public final sh3 h;

    public e81(Object fullPrimitive, Object primitive, byte[] prefix, eo0 status, d51 prefixType, int keyId, String keyType, sh3 key) {
        this.a = fullPrimitive;
        this.b = primitive;
        this.c = prefix;
        this.d = status;
        this.e = prefixType;
        this.f = keyId;
        this.g = keyType;
        this.h = key;
    }
}
