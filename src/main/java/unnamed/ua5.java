package unnamed;

// ECDSA parameters: signature encoding, curve, hash and output prefix variant
public final class ua5 {
    public final h4 a;
    public final ta5 b;
    public final yi0 c;
    public final e5 d;

    /**
     * Each part is kept as given; none is checked here.
     */
    public ua5(h4 encoding, ta5 curve, yi0 hash, e5 variant) {
        this.a = encoding;
        this.b = curve;
        this.c = hash;
        this.d = variant;
    }
}
