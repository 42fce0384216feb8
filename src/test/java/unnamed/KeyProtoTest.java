package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.util.HexFormat;

import org.junit.Test;

public class KeyProtoTest {
    /**
     * Turns hex into bytes and parses them; every case in this test goes through here.
     */
    private static KeyProto parse(String hex) throws InvalidProtocolBufferException {
        return KeyProto.parseFrom(new ByteStringImpl(HexFormat.of().parseHex(hex)), null);
    }

    @Test
    public void wellFormedDataParsesAndWritesBackAndMalformedDataIsRefused() throws Exception {
        // version 1, key_value aa bb, empty params, a fixed32 and a group of unknown fields.
        String wellFormed = "0801" + "1202aabb" + "1a00" + "2501020304" + "2b08012c";
        KeyProto key = parse(wellFormed);
        // Unknown fields, the group included, must be kept and written back byte for byte, so the
        // output equals the input.
        assertArrayEquals(HexFormat.of().parseHex(wellFormed), key.toByteArray());
        // The size is in bytes, two hex digits each: 17 here.
        assertEquals(wellFormed.length() / 2, key.getSerializedSize());

        String[] malformed = {
            "08",                        // varint cut short
            "0001",                      // field number zero
            "1205aabb",                  // length past the end
            "08ffffffffffffffffffff01",  // varint longer than ten bytes
            "0f00",                      // wire type 7
            "0b0801",                    // group never closed
            "0b14",                      // group closed with another field's end tag
            "0c",                        // end tag outside a group
        };
        for (String hex : malformed) {
            // The hex doubles as the failure message, so a case that parses anyway names itself.
            assertThrows(hex, InvalidProtocolBufferException.class, () -> parse(hex));
        }
    }
}
