package unnamed;

/** A read-only block of bytes: the array and the number of bytes used. */
public class ByteBlock {
    public final byte[] data;
    public final int size;

    public ByteBlock(byte[] data) {
        this.data = data;
        // size is always the whole array's length; null data throws NullPointerException here.
        this.size = data.length;
    }
}
