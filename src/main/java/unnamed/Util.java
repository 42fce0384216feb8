/*
 * Static helpers that share nothing but one fixed lookup table: string joining, an argument check
 * that throws IllegalArgumentException, a call through to StringFormatter.ordinalOf, and a mapping
 * from Java type names to Kotlin ones.
 */
package unnamed;

import java.util.Map;

/** Small helpers: message building, argument checks, protobuf method ordinals, Kotlin type names. */
public final class Util {
    /**
     * An immutable map from primitive names, their boxed classes and Object, String, CharSequence
     * and Number to Kotlin names; both int and java.lang.Integer map to kotlin.Int.
     */
    private static final Map<String, String> KOTLIN_NAMES = Map.ofEntries(
            Map.entry("boolean", "kotlin.Boolean"), Map.entry("char", "kotlin.Char"), Map.entry("byte", "kotlin.Byte"),
            Map.entry("short", "kotlin.Short"), Map.entry("int", "kotlin.Int"), Map.entry("float", "kotlin.Float"),
            Map.entry("long", "kotlin.Long"), Map.entry("double", "kotlin.Double"),
            Map.entry("java.lang.Boolean", "kotlin.Boolean"), Map.entry("java.lang.Character", "kotlin.Char"),
            Map.entry("java.lang.Byte", "kotlin.Byte"), Map.entry("java.lang.Short", "kotlin.Short"),
            Map.entry("java.lang.Integer", "kotlin.Int"), Map.entry("java.lang.Float", "kotlin.Float"),
            Map.entry("java.lang.Long", "kotlin.Long"), Map.entry("java.lang.Double", "kotlin.Double"),
            Map.entry("java.lang.Object", "kotlin.Any"), Map.entry("java.lang.String", "kotlin.String"),
            Map.entry("java.lang.CharSequence", "kotlin.CharSequence"), Map.entry("java.lang.Number", "kotlin.Number"));

    private Util() {
    }

    /** first + a + second + b. */
    public static String concat(int a, int b, String first, String second) {
        // With a = 3, b = 4, first "x" and second "/", the result is "x3/4".
        return first + a + second + b;
    }

    public static int toIndex(int method) {
        return StringFormatter.ordinalOf(method);
    }

    /** The Kotlin name of a primitive or basic Java type, or null for other types. */
    public static String kotlinTypeName(String javaName) {
        // The lookup needs the exact name, so "Integer" without its package gives null.
        return KOTLIN_NAMES.get(javaName);
    }

    /**
     * The message is built by the caller before the check, even when valid is true.
     */
    public static void checkArgument(String message, boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }
}
