package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset encoders write strings in. */
public final class StringEncodings {
    /**
     * UTF-8 is fixed, so encoded bytes do not depend on the platform default.
     */
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private StringEncodings() {
    }
}
