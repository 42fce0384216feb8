/*
 * Writes protobuf wire data to an OutputStream: a tag is the field number shifted left three bits
 * OR'd with the wire type, sent as a varint. Static helpers count the bytes such encodings take.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Protobuf wire-format writer: tags, varints and raw bytes, plus encoded-size helpers. */
public final class ProtoWriter {
    public final OutputStream out;
    public ObjectHolder holder;

    public ProtoWriter(OutputStream out) {
        this.out = out;
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    public void writeUInt32NoTag(int value) throws IOException {
        // Sends seven bits per byte, low bits first, with 0x80 set while more follow; e.g. 300
        // writes 0xAC then 0x02.
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    public void writeRawBytes(byte[] bytes) throws IOException {
        out.write(bytes);
    }

    public static int computeUInt32SizeNoTag(int value) {
        // Each test checks whether bits above 7, 14, 21 or 28 are set; every negative int takes 5
        // bytes.
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }

    public static int computeUInt64SizeNoTag(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int computeInt32SizeNoTag(int value) {
        // Negative values count as 10 bytes, the size of a sign-extended 64-bit varint.
        return value >= 0 ? computeUInt32SizeNoTag(value) : 10;
    }

    public static int computeStringSizeNoTag(String value) {
        // The UTF-8 byte length's varint prefix plus the bytes; e.g. 200 bytes give 2 + 200 = 202.
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeUInt32SizeNoTag(length) + length;
    }
}
