package unnamed;

// Reads ad configs
public final class cv {
    private cv() {
    }

    // The ad's format
    public static int u(vd4 config) {
        // A null config throws NullPointerException.
        return config.a;
    }
}
