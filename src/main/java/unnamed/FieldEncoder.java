package unnamed;

import java.io.IOException;

/** Encodes one kind of object into an encoder context (the encoders' ObjectEncoder). */
public interface FieldEncoder {
    /**
     * Writes the value's fields into the context; I/O failures propagate as IOException.
     */
    void encode(Object value, Object context) throws IOException;
}
