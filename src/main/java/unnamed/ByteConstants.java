package unnamed;

/** Shared byte array constants. */
public final class ByteConstants {
    /**
     * One shared instance; with no elements, it cannot be changed.
     */
    public static final byte[] EMPTY = new byte[0];

    private ByteConstants() {
    }
}
