/*
 * Holds a UTF-8 charset constant and a null check.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Constants and checks of the protobuf runtime. */
public final class ProtoInternal {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private ProtoInternal() {
    }

    /**
     * Returns value unchanged; a null value throws NullPointerException whose message is the given
     * name.
     */
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
