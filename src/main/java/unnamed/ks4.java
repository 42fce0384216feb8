package unnamed;

import java.nio.ByteBuffer;

// A unit of an AV1 bitstream: its type and its payload
public final class ks4 {
    public final ByteBuffer payload;
    public final int type;

    public ks4(ByteBuffer payload, int type) {
        // The buffer is kept, not copied; its position is shared with the caller.
        this.payload = payload;
        this.type = type;
    }
}
