/*
 * Concatenates two strings; a null argument becomes the text null.
 */
package unnamed;

// String helpers
public final class kd0 {
    private kd0() {
    }

    public static String m(String first, String second) {
        return first + second;
    }
}
