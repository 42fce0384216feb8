package unnamed;

// Elliptic curve of ECDSA parameters
public final class ta5 {
    public static final ta5 c = new ta5("NIST_P256");
    public static final ta5 d = new ta5("NIST_P384");
    public static final ta5 e = new ta5("NIST_P521");

    private final String name;

    /**
     * The constructor is private, so these three constants are the only curves and can be compared
     * with ==.
     */
    private ta5(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
