/*
 * Backs insets builders, encoder contexts and protobuf field writing. Subclasses receive typed
 * insets through the abstract writeField and apply them to target, which starts from the source's
 * WindowInsets or empty. addLong and addObject record named values in insertion order and return
 * this for chaining. The static writeField encodes one value as tagged wire bytes in a scratch
 * buffer, copies them to a ProtoWriter, then counts the write in state.
 */
package unnamed;

import android.view.WindowInsets;

import com.google.android.gms.internal.measurement.zzll;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Three roles under one name: the platform WindowInsets builder of the insets compat code (target;
 * subclasses set typed insets on it), an encoder context collecting named fields (addLong, addObject),
 * and the field writer of the measurement protobuf copy (static writeField).
 */
public abstract class FieldWriter {
    // Fields written through writeField so far.
    public static int state;

    public final WindowInsets.Builder target;
    public final Map<String, Object> fields = new LinkedHashMap<>();

    protected FieldWriter() {
        this.target = new WindowInsets.Builder();
    }

    protected FieldWriter(FieldSource source) {
        WindowInsets insets = source.toWindowInsets();
        // A source with no insets gives an empty builder instead of a copy.
        this.target = insets == null ? new WindowInsets.Builder() : new WindowInsets.Builder(insets);
    }

    public abstract void writeField(int type, FieldValue insets);

    public final FieldWriter addLong(FieldName name, long value) {
        // A repeated name replaces the value but keeps its first position in the map; the long is
        // boxed to Long.
        fields.put(name.name, value);
        return this;
    }

    public final FieldWriter addObject(FieldName name, Object value) {
        fields.put(name.name, value);
        return this;
    }

    /** Writes one field, its tag included, in the wire form of its type. */
    public static void writeField(ProtoWriter output, FieldType type, int number, Object value) throws zzll {
        // First pass: numeric types are reduced to a 64-bit scalar, and strings, bytes, messages
        // and groups to payload bytes. A value of the wrong Java type fails its cast.
        byte[] payload = null;
        long scalar = 0;
        switch (type) {
            case DOUBLE -> scalar = Double.doubleToRawLongBits((Double) value);
            case FLOAT -> scalar = Float.floatToRawIntBits((Float) value);
            case INT64, UINT64, FIXED64, SFIXED64 -> scalar = (Long) value;
            case INT32, UINT32, FIXED32, SFIXED32 -> scalar = (Integer) value;
            case BOOL -> scalar = (Boolean) value ? 1 : 0;
            case ENUM -> scalar = value instanceof ProtoEnum ? ((ProtoEnum) value).getNumber() : (Integer) value;
            // ZigZag keeps small negatives short: -1 becomes 1, 1 becomes 2 and -2 becomes 3. The
            // mask stops the 32-bit result from sign-extending.
            case SINT32 -> scalar = ((Integer) value << 1 ^ (Integer) value >> 31) & 0xFFFFFFFFL;
            case SINT64 -> scalar = (Long) value << 1 ^ (Long) value >> 63;
            case STRING -> payload = ((String) value).getBytes(StandardCharsets.UTF_8);
            case BYTES -> payload = value instanceof ByteString ? ((ByteString) value).toByteArray() : (byte[]) value;
            default -> payload = ((GeneratedMessageLite) value).toByteArray();
        }
        // The 32 spare bytes hold the tags, a varint of up to ten bytes and the length prefix
        // around the payload.
        CodedOutput out = new CodedOutput(new byte[32 + (payload == null ? 0 : payload.length)]);
        switch (type) {
            case DOUBLE, FIXED64, SFIXED64 -> out.writeFixed64(number, scalar);
            case FLOAT, FIXED32, SFIXED32 -> out.writeFixed32(number, (int) scalar);
            // UINT32 is masked to its unsigned value. INT32 and ENUM fall to the default case
            // instead, so a negative number reaches the varint write as a negative 64-bit value.
            case UINT32 -> out.writeVarint64(number, scalar & 0xFFFFFFFFL);
            case STRING, BYTES, MESSAGE -> {
                // Wire type 2 is length-delimited: the payload follows its length.
                out.writeTag(number, 2);
                out.writeBytesNoTag(new ByteData(payload));
            }
            case GROUP -> {
                // Wire types 3 and 4 open and close a group, with the group's bytes between them
                // and no length.
                out.writeTag(number, 3);
                out.writeRawBytes(payload);
                out.writeTag(number, 4);
            }
            default -> out.writeVarint64(number, scalar);
        }
        try {
            // Only the used part of the scratch buffer is copied out.
            output.writeRawBytes(Arrays.copyOf(out.buffer, out.position));
        } catch (zzll e) {
            throw e;
        } catch (IOException e) {
            // Other IO failures become zzll with the original as cause, so callers handle a single
            // exception type.
            zzll failure = new zzll(e.getMessage());
            failure.initCause(e);
            throw failure;
        }
        // Only writes that reached the output are counted, because any failure throws before this
        // line.
        state++;
    }
}
