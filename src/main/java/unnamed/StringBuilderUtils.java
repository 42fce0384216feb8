package unnamed;

/** Appends "prefix first separator second" to a builder. */
public final class StringBuilderUtils {
    /**
     * Example: appendPair(b, "size ", 3, "x", 4) appends "size 3x4".
     */
    public static StringBuilder appendPair(StringBuilder builder, String prefix, int first, String separator, int second) {
        return builder.append(prefix).append(first).append(separator).append(second);
    }
}
