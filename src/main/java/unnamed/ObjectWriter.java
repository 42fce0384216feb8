package unnamed;

import java.io.IOException;

/** Writes the fields of an encoded object; skipDefault leaves a field out when it holds its default. */
public interface ObjectWriter {
    /**
     * With skipDefault false, the field is written even when it holds its default.
     */
    void writeInt(FieldName field, int value, boolean skipDefault) throws IOException;

    void writeString(FieldName field, String value, boolean skipDefault) throws IOException;
}
