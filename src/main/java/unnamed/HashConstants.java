/*
 * Builds fixed byte sequences: a zero-length one, and 5-byte ones made of a marker byte followed
 * by a big-endian int, so 1 with marker 0 gives 00 00 00 00 01.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class HashConstants {
    public static final ByteSequence EMPTY_HASH = ByteSequence.copyFrom(new byte[0]);

    public static final ByteSequence hashZeroPrefixed(int i) {
        return ByteSequence.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt(i).array());
    }

    public static final ByteSequence hashOnePrefixed(int i) {
        return ByteSequence.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(i).array());
    }
}
