package unnamed;

// Checks of injection builders, and the field-element expansion of Curve25519
public final class p93 {
    private static final int[] EXPAND_START = {0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
    private static final int[] EXPAND_SHIFT = {0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
    private static final int[] MASK = {0x3ffffff, 0x1ffffff};

    private p93() {
    }

    // A required builder value must be set
    public static void u(Object value, Class<?> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    // The 32 little-endian bytes of a field element as ten limbs of alternately 26 and 25 bits
    public static long[] B(byte[] input) {
        long[] output = new long[10];
        for (int i = 0; i < 10; i++) {
            int start = EXPAND_START[i];
            // Reads four bytes from start; the last start, 28, reads through byte 31, so input
            // needs 32 bytes.
            long word = (input[start] & 0xff) | (input[start + 1] & 0xff) << 8
                    | (input[start + 2] & 0xff) << 16 | ((long) (input[start + 3] & 0xff)) << 24;
            // Example: limb 1 starts at byte 3 with shift 2, which is bit 26; even limbs keep 26
            // bits, odd ones 25.
            output[i] = (word >> EXPAND_SHIFT[i]) & MASK[i & 1];
        }
        return output;
    }
}
