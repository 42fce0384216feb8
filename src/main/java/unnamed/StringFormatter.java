package unnamed;

/**
 * String-building helpers shared by many classes, and the ordinal of an enum kept as an int
 * (ordinal + 1, with 0 for null), the form the protobuf and key classes switch on.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /**
     * Plain concatenation; a null part shows up as "null".
     */
    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String join(String a, String b) {
        return a + b;
    }

    public static String joinParts(String a, String b, String c) {
        return a + b + c;
    }

    /** The second part first: format(" name", "Missing:") gives "Missing: name". */
    public static String format(String tail, String head) {
        return head + tail;
    }

    public static String format(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * A builder that already holds start; the caller appends the rest.
     */
    public static StringBuilder buildKey(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder startBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) builder.append(part);
        return builder;
    }

    /**
     * Appends each part in order and answers the builder's full text, including what it held
     * before.
     */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) builder.append(part);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /**
     * Example: build(new StringBuilder("id="), "#", 7) gives "id=#7".
     */
    public static String build(StringBuilder builder, String text, int number) {
        return builder.append(text).append(number).toString();
    }

    /** The 0-based ordinal of an enum kept as ordinal + 1; 0 stands for null. */
    public static int ordinalOf(int value) {
        // 0 is the stored form of null, so it has no ordinal.
        if (value == 0) throw new NullPointerException("enum value is null");
        // Example: a stored 3 gives ordinal 2.
        return value - 1;
    }

    /**
     * Same as ordinalOf, under the names its callers use; each of these throws on 0.
     */
    public static int toOrdinal(int value) {
        return ordinalOf(value);
    }

    public static int toMethodIndex(int value) {
        return ordinalOf(value);
    }

    public static int classify(int value) {
        return ordinalOf(value);
    }

    public static int methodToInvoke(int value) {
        return ordinalOf(value);
    }

    public static int methodOrdinal(int value) {
        return ordinalOf(value);
    }

    public static int indexOf(int value) {
        return ordinalOf(value);
    }
}
