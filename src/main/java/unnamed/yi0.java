package unnamed;

// Hash function of signature parameters
public final class yi0 {
    public static final yi0 k = new yi0("SHA256");
    public static final yi0 l = new yi0("SHA384");
    public static final yi0 m = new yi0("SHA512");

    private final String name;

    /**
     * The constructor is private, so SHA256, SHA384 and SHA512 are the only instances, and
     * toString gives that name.
     */
    private yi0(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
