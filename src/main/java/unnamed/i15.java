package unnamed;

// AES-GCM parameters: key size in bytes and output prefix variant
public final class i15 {
    public final int a;
    public final h15 b;

    /**
     * Stores both values as given; nothing checks the key size range or null.
     */
    public i15(int keySize, h15 variant) {
        this.a = keySize;
        this.b = variant;
    }
}
