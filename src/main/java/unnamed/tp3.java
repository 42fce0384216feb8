package unnamed;

// Flags of the default ad loader
public final class tp3 {
    // Its config outside a Russian locale
    public static final t03 c = new t03("loader_config", "");

    /**
     * Private: the class only holds flag constants.
     */
    private tp3() {
    }
}
