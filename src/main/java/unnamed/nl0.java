package unnamed;

// Output prefixes of keys
public final class nl0 {
    // The empty prefix of RAW keys
    public static final byte[] c = new byte[0];
}
