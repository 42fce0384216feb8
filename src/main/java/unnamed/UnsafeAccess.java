/*
 * Reads and writes single bytes and booleans through sun.misc.Unsafe by loading the aligned 4-byte
 * int word that holds the byte, then shifting and masking. The public methods choose the bit shift
 * for the byte's position in either big- or little-endian order, and IS_BIG_ENDIAN tells callers
 * which order this platform uses. A byte write reads the whole word and puts it back with only
 * that byte changed.
 */
package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/** Byte and boolean access through Unsafe int words, for platforms without byte-sized Unsafe access. */
public final class UnsafeAccess {
    public static final boolean IS_BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    public static final Unsafe UNSAFE = unsafe();

    private UnsafeAccess() {
    }

    /**
     * Reads the shared instance from Unsafe's private theUnsafe field by reflection; if the lookup
     * fails, UNSAFE is null.
     */
    private static Unsafe unsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static void putByte(Object target, long offset, byte value, int shift) {
        // Clearing the low two bits rounds the offset down to its word; for example, offset 13
        // gives word offset 12.
        long wordOffset = offset & ~3L;
        int word = UNSAFE.getInt(target, wordOffset);
        int mask = 0xFF << shift;
        UNSAFE.putInt(target, wordOffset, (word & ~mask) | ((value & 0xFF) << shift));
    }

    private static byte getByte(Object target, long offset, int shift) {
        // The unsigned shift moves the wanted byte into the low 8 bits, and the cast to byte drops
        // the bits above it.
        return (byte) (UNSAFE.getInt(target, offset & ~3L) >>> shift);
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        // In big-endian order, position 0 is the high byte: offset 13 (position 1) gives (~13 & 3)
        // << 3 = 2 << 3 = 16, which is bits 16 to 23.
        putByte(target, offset, value, (~(int) offset & 3) << 3);
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        // In little-endian order, position 0 is the low byte: offset 13 gives (13 & 3) << 3 = 8.
        putByte(target, offset, value, ((int) offset & 3) << 3);
    }

    public static boolean getBooleanBigEndian(long offset, Object target) {
        return getByte(target, offset, (~(int) offset & 3) << 3) != 0;
    }

    public static boolean getBooleanLittleEndian(long offset, Object target) {
        return getByte(target, offset, ((int) offset & 3) << 3) != 0;
    }
}
