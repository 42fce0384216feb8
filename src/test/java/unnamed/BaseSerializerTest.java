package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.util.List;

import org.junit.Test;

public class BaseSerializerTest {
    @Test
    public void splitsAv1UnitsBySizeFieldExtensionAndRest() {
        // The first unit takes 4 bytes (header, size, two payload bytes). The second takes 134
        // (header, extension, two size bytes, 130 payload bytes). The last takes 3.
        ByteBuffer data = ByteBuffer.allocate(4 + 134 + 3);
        // Header bits 6 to 3 hold the type, and bit 1 (value 2) flags a size field. Bit 2 (value
        // 4) flags an extension byte.
        data.put((byte) (1 << 3 | 2)).put((byte) 2).put(new byte[]{(byte) 0xaa, (byte) 0xbb});
        // Type 6 with an extension byte and a two-byte LEB128 size (130).
        data.put((byte) (6 << 3 | 4 | 2)).put((byte) 0).put((byte) 0x82).put((byte) 0x01).put(new byte[130]);
        // Type 2 with no size field runs to the end of the buffer.
        data.put((byte) (2 << 3)).put(new byte[]{5, 6});
        data.flip();

        // Payloads exclude the header, extension and size bytes, and parsing leaves the position
        // of data at 0.
        List<ks4> units = BaseSerializer.parseSampleBuffers(data);
        assertEquals(3, units.size());
        assertEquals(1, units.get(0).type);
        assertEquals((byte) 0xaa, units.get(0).payload.get());
        assertEquals(1, units.get(0).payload.remaining());
        assertEquals(6, units.get(1).type);
        assertEquals(130, units.get(1).payload.remaining());
        assertEquals(2, units.get(2).type);
        assertEquals(5, units.get(2).payload.get());
        assertEquals(0, data.position());

        // A unit whose size runs past the buffer ends the list before it.
        ByteBuffer truncated = ByteBuffer.wrap(new byte[]{(byte) (1 << 3 | 2), 1, 9, (byte) (6 << 3 | 2), 10, 1, 2});
        // The second unit claims 10 bytes but only 2 follow, so only the first unit is returned.
        assertEquals(1, BaseSerializer.parseSampleBuffers(truncated).size());
    }
}
