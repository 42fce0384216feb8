/*
 * Concatenates strings; join appends three parts to the caller's builder, so the returned text
 * also includes whatever the builder already held.
 */
package unnamed;

/**
 * String concatenation helpers.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String append(String text, String suffix) {
        return text + suffix;
    }

    public static String join(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
