/*
 * A ByteBufferField whose skipBytes, in mode 0, consumes all the bytes left in the buffer. In any
 * other mode it leaves the buffer alone.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferSkipper extends ByteBufferField {
    public final int mode;
    public BufferSkipper(String fieldName, int value) {
        super(fieldName);
        this.mode = value;
    }

    private final void reserved(ByteBuffer byteBuffer) {
    }

    @Override
    public final void skipBytes(ByteBuffer byteBuffer) {
        switch (this.mode) {
            case 0: {
                // Moves the position to the end of the remaining data
                int position = byteBuffer.position();
                ((Buffer) byteBuffer).position(byteBuffer.remaining() + position);
                return;
            }
            default: {
                return;
            }
        }
    }
}
