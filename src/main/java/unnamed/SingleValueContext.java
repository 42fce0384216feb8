/*
 * Encoding target that accepts exactly one value and writes it to an ObjectWriter under fieldName;
 * a second encode call throws EncodingException. Booleans are written as ints, true as 1 and false
 * as 0.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class SingleValueContext implements EncodingTarget {
    /**
     * Must be set before encoding; it and nullField are passed to the writer unchanged.
     */
    public FieldName fieldName;
    public final ObjectWriter writer;
    public boolean valueSet = false;
    public boolean nullField = false;

    public SingleValueContext(ObjectWriter objectWriter) {
        this.writer = objectWriter;
    }

    @Override
    public final EncodingTarget encodeBoolean(boolean value) throws IOException {
        if (this.valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueSet = true;
        this.writer.writeInt(this.fieldName, value ? 1 : 0, this.nullField);
        return this;
    }

    @Override
    public final EncodingTarget encodeString(String value) throws IOException {
        if (this.valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueSet = true;
        this.writer.writeString(this.fieldName, value, this.nullField);
        return this;
    }
}
