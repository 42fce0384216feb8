package unnamed;

/** Trims a string and cuts it to a maximum length. */
public final class StringSanitizer {
    private StringSanitizer() {
    }

    public static String sanitize(int maxLength, String value) {
        // Null passes through as null.
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        // Cut after trimming, so the result is at most maxLength characters; a negative maxLength
        // throws once any text is longer.
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
