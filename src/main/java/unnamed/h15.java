package unnamed;

// Output prefix variant of AES-GCM parameters
public final class h15 {
    // Ciphertexts carry no prefix
    public static final h15 t = new h15("NO_PREFIX");

    /**
     * Read only by toString; instances compare by identity.
     */
    private final String name;

    private h15(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
