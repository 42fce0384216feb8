package unnamed;

/** Appends several strings to a builder and returns the text. */
public final class TextBuilders {
    private TextBuilders() {
    }

    /**
     * Appends to the given builder in place; the result includes any text it held before.
     */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) builder.append(part);
        return builder.toString();
    }
}
