package unnamed;

/** StringFormatter's builder helpers under the names the table classes use. */
public final class StringBuilders {
    /**
     * A new builder holding all parts in order.
     */
    public static StringBuilder create(String... parts) {
        return StringFormatter.startBuilder(parts);
    }

    public static void appendAll(StringBuilder builder, String... parts) {
        StringFormatter.appendAll(builder, parts);
    }

    /**
     * Appends the parts and answers the builder's whole text, not only the parts.
     */
    public static String appendAllAndBuild(StringBuilder builder, String... parts) {
        return StringFormatter.appendAll(builder, parts);
    }
}
