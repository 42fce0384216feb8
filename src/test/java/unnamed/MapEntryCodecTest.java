/*
 * Checks that MapEntryCodec writes a map entry as the key in field 1 followed by the value in
 * field 2. For every key and value field type used, computeSize must return exactly the number of
 * bytes writeTo produces.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.HexFormat;

import org.junit.Test;

public class MapEntryCodecTest {
    /**
     * Writes one entry through a fresh codec's metadata, asserts the computed size equals the
     * bytes written, and returns them. The assertion message names both types, so a size mismatch
     * shows which pair failed.
     */
    private static byte[] write(FieldType keyType, Object key, FieldType valueType, Object value) throws Exception {
        EventBuilder metadata = new MapEntryCodec(keyType, valueType).metadata;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        MapEntryCodec.writeTo(new ProtoWriter(bytes), metadata, key, value);
        assertEquals(keyType + "/" + valueType, bytes.size(), MapEntryCodec.computeSize(metadata, key, value));
        return bytes.toByteArray();
    }

    @Test
    public void entryIsKeyField1ThenValueField2AndItsSizeIsExact() throws Exception {
        // 0a 01 61 is tag 1 length-delimited, length 1, then a. 10 96 01 is tag 2 as a varint, and
        // 150 = 0x16 + 1 * 128.
        assertArrayEquals(HexFormat.of().parseHex("0a0161" + "109601"), write(FieldType.STRING, "a", FieldType.INT32, 150));
        // A negative int32 takes ten varint bytes; sint32 is zigzag coded (-2 -> 3).
        assertArrayEquals(HexFormat.of().parseHex("0803" + "10ffffffffffffffffff01"),
                write(FieldType.SINT32, -2, FieldType.INT32, -1));
        // The remaining calls check only that size matches output. The 200-byte value here needs a
        // two-byte length prefix.
        write(FieldType.INT64, 1L << 40, FieldType.BYTES, new byte[200]);
        write(FieldType.BOOL, true, FieldType.DOUBLE, 1.5d);
        write(FieldType.FIXED32, 5, FieldType.FIXED64, 9L);
        write(FieldType.UINT32, -1, FieldType.SINT64, Long.MIN_VALUE);
        write(FieldType.SFIXED64, -3L, FieldType.FLOAT, 2.5f);
        write(FieldType.STRING, "\u00e9\u20ac", FieldType.ENUM, -1);
    }
}
