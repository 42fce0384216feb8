package unnamed;

import java.nio.ByteBuffer;

/** A named field of a binary record read from a ByteBuffer. */
public abstract class ByteBufferField {
    public final String fieldName;

    protected ByteBufferField(String fieldName) {
        // Name only; the field's bytes are handled by each subclass's skipBytes.
        this.fieldName = fieldName;
    }

    /** Moves the buffer past this field's bytes. */
    public abstract void skipBytes(ByteBuffer buffer);
}
