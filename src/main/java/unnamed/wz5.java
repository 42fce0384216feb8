package unnamed;

// Flag loading of the measurement runtime
public final class wz5 {
    /**
     * Private: only the static a is used.
     */
    private wz5() {
    }

    // Makes sure the flags are loaded; they have no remote source, so there is nothing to load
    public static void a() {
    }
}
