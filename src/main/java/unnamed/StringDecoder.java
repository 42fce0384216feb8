package unnamed;

/** The code's hidden-string decoder; the strings it was given are gone, so it hands back what it gets. */
public final class StringDecoder {
    private StringDecoder() {
    }

    /**
     * Answers the argument unchanged, null included.
     */
    public static String decode(String encoded) {
        return encoded;
    }
}
