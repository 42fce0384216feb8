package unnamed;

/** Sizes of texts being built. */
public final class TextUtil {
    private TextUtil() {
    }

    /** The capacity a builder needs for fixed text of the given length plus a number and a string. */
    public static int capacity(int fixed, int numberLength, String text) {
        // String.valueOf turns null into "null", which counts 4: capacity(10, 3, null) is 17.
        return fixed + numberLength + String.valueOf(text).length();
    }
}
