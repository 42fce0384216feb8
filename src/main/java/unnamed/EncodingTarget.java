package unnamed;

import java.io.IOException;

/** Takes a value to encode. */
public interface EncodingTarget {
    /**
     * Returns the target to go on with, so calls can be chained.
     */
    EncodingTarget encodeBoolean(boolean value) throws IOException;

    EncodingTarget encodeString(String value) throws IOException;
}
