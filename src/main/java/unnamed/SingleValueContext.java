package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * Takes exactly one value; a second encode call throws EncodingException, and the first value
 * stays written.
 */
public final class SingleValueContext implements EncodingTarget {
    public FieldName fieldName;
    public final ObjectWriter writer;
    public boolean valueSet = false;
    public boolean nullField = false;

    public SingleValueContext(ObjectWriter objectWriter) {
        this.writer = objectWriter;
    }

    @Override
    public final EncodingTarget encodeBoolean(boolean z) throws IOException {
        if (this.valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueSet = true;
        FieldName fieldNameS = this.fieldName;
        // Booleans are written as ints: true as 1, false as 0.
        int z2 = z ? 1 : 0;
        boolean z3 = this.nullField;
        ObjectWriter objectWriter = this.writer;
        objectWriter.writeInt(fieldNameS, z2, z3);
        return this;
    }

    @Override
    public final EncodingTarget encodeString(String str) throws IOException {
        if (this.valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueSet = true;
        // fieldName and nullField must be set before any encode call, because they are read at
        // write time.
        this.writer.writeString(this.fieldName, str, this.nullField);
        return this;
    }
}
