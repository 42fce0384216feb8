package unnamed;

/** Provides the auth token requests are made with. */
public interface TokenProvider {
    String getToken();

    static String concat(String prefix, Object value, String suffix) {
        // A null value is written as "null": concat("a", null, "b") is "anullb".
        return prefix + value + suffix;
    }
}
