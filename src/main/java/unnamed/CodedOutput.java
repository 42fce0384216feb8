/*
 * Serialises protobuf fields into a caller-supplied array from position onward. Each public field
 * writer puts a tag (field number shifted left three bits, or-ed with the wire type) and then the
 * value as a varint, as little-endian fixed bytes, or as a length followed by raw bytes. Any write
 * that would pass the array's end throws zzll. The size helpers let a caller compute an encoded
 * length before writing.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzll;

/** Encoder of the measurement protobuf copy writing into a fixed array: tags, varints, fixed and bytes fields. */
public final class CodedOutput {
    public final byte[] buffer;
    /**
     * Next free index; the bytes before it are already written.
     */
    public int position;

    public CodedOutput(byte[] buffer) {
        this.buffer = buffer;
    }

    public static int varint32Size(int value) {
        // Masking treats the int as unsigned, so a negative value sizes as a 5-byte varint rather
        // than sign-extending to 10 bytes.
        return varint64Size(value & 0xFFFFFFFFL);
    }

    public static int varint64Size(long value) {
        int size = 1;
        // One byte per seven bits; for example, 300 needs 9 bits, so the loop runs once and the
        // result is 2.
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    private void writeByte(int value) throws zzll {
        if (position == buffer.length) {
            throw new zzll("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
        buffer[position++] = (byte) value;
    }

    private void writeVarint64NoTag(long value) throws zzll {
        while ((value & ~0x7FL) != 0) {
            // Every byte except the last carries the continuation bit 0x80; for example, 300 is
            // written as 0xAC 0x02.
            writeByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte((int) value);
    }

    private void writeLittleEndian(long value, int bytes) throws zzll {
        for (int i = 0; i < bytes; i++) {
            // Lowest byte first; writeByte keeps only the low 8 bits of each shifted value.
            writeByte((int) (value >>> (8 * i)));
        }
    }

    public void writeVarint32NoTag(int value) throws zzll {
        writeVarint64NoTag(value & 0xFFFFFFFFL);
    }

    public void writeTag(int fieldNumber, int wireType) throws zzll {
        // For example, field 2 with wire type 5 gives tag 16 | 5 = 21.
        writeVarint32NoTag(fieldNumber << 3 | wireType);
    }

    public void writeVarint64(int fieldNumber, long value) throws zzll {
        writeTag(fieldNumber, 0);
        writeVarint64NoTag(value);
    }

    public void writeFixed64(int fieldNumber, long value) throws zzll {
        writeTag(fieldNumber, 1);
        writeLittleEndian(value, 8);
    }

    public void writeFixed32(int fieldNumber, int value) throws zzll {
        writeTag(fieldNumber, 5);
        writeLittleEndian(value, 4);
    }

    public void writeBytesNoTag(ByteString data) throws zzll {
        // The length goes first and the bytes follow; no tag is written here.
        writeVarint32NoTag(data.size());
        writeRawBytes(data.bytes);
    }

    public void writeRawBytes(byte[] bytes) throws zzll {
        // Checked before copying, so a failed call leaves the buffer and position as they were.
        if (bytes.length > buffer.length - position) {
            throw new zzll("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }
}
