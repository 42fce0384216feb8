package unnamed;

// Output prefix variant of ECDSA parameters
public final class e5 {
    // Signatures carry no prefix
    public static final e5 n = new e5("NO_PREFIX");

    /**
     * Read only by toString; instances compare by identity.
     */
    private final String name;

    private e5(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
