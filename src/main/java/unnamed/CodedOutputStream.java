package unnamed;

import com.google.android.gms.internal.play_billing.zzfa;

/** Encoder of the Play Billing protobuf copy writing into a fixed array; position is the next free index. */
public class CodedOutputStream extends BytesWriter {
    public final byte[] buffer;
    public final int limit;
    public int position;

    public CodedOutputStream(byte[] buffer, int limit) {
        this.buffer = buffer;
        this.limit = limit;
    }

    @Override
    public final void write(int offset, int length, byte[] bytes) throws zzfa {
        // Written as limit - position so a large length cannot overflow int. Writes stop at limit,
        // which may be below buffer.length.
        if (length > limit - position) {
            throw new zzfa("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
        System.arraycopy(bytes, offset, buffer, position, length);
        position += length;
    }
}
