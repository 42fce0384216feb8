/*
 * Checks UnknownFieldSet's wire output and its equality. The first test writes one field of each
 * wire type and compares the bytes, and getSerializedSize, with the expected encoding. The second
 * compares a set grown by addField with one built from exact arrays, and checks that the shared
 * EMPTY set refuses additions.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.HexFormat;

import org.junit.Test;

public class UnknownFieldSetTest {
    private static int tag(int field, int wireType) {
        // Field number above the 3-bit wire type; for example, tag(300, 5) = 2405, which is
        // written as the varint e5 12.
        return field << 3 | wireType;
    }

    @Test
    public void writesEveryWireTypeAndSizesItExactly() throws Exception {
        UnknownFieldSet group = UnknownFieldSet.newMutableInstance();
        group.addField(tag(1, 5), 7);
        UnknownFieldSet set = UnknownFieldSet.newMutableInstance();
        set.addField(tag(1, 0), 150L);
        set.addField(tag(2, 1), 0x0102030405060708L);
        set.addField(tag(3, 2), new ByteData(new byte[]{'h', 'i'}));
        set.addField(tag(4, 3), group);
        set.addField(tag(300, 5), -1);

        CodedOutput out = new CodedOutput(new byte[64]);
        set.writeTo(new CodedWriter(out));
        // Only the first position bytes were written, so the rest of the 64-byte buffer is cut
        // off.
        byte[] written = Arrays.copyOf(out.buffer, out.position);
        // For example, 08 96 01 is tag 8 followed by 150 as a varint; the group opens with 23 and
        // closes with 24 (tag(4, 4)) around field 1's fixed32 value 7.
        assertArrayEquals(HexFormat.of().parseHex("089601" + "110807060504030201" + "1a026869"
                + "230d0700000024" + "e512ffffffff"), written);
        assertEquals(written.length, set.getSerializedSize());
    }

    @Test
    public void onlyUsedSlotsCountAndTheSharedEmptySetStaysEmpty() {
        UnknownFieldSet grown = UnknownFieldSet.newMutableInstance();
        for (int i = 1; i <= 9; i++) {
            grown.addField(tag(i, 0), (long) i);
        }
        int[] tags = new int[9];
        Object[] values = new Object[9];
        for (int i = 1; i <= 9; i++) {
            tags[i - 1] = tag(i, 0);
            values[i - 1] = (long) i;
        }
        UnknownFieldSet exact = new UnknownFieldSet(9, tags, values, false);
        // After growing, the added set's arrays can be longer than its count, so equality and
        // hashing must cover only the used slots.
        assertEquals(exact, grown);
        assertEquals(exact.hashCode(), grown.hashCode());
        grown.addField(tag(10, 0), 10L);
        assertNotEquals(exact, grown);

        assertThrows(IllegalStateException.class, () -> UnknownFieldSet.EMPTY.addField(tag(1, 0), 1L));
        assertEquals(0, UnknownFieldSet.EMPTY.count);
    }
}
