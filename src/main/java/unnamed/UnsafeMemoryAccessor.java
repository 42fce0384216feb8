/*
 * MemoryAccessor built on sun.misc.Unsafe. Float and double values go through their int and long
 * bit patterns with Unsafe's int and long accessors, while byte and boolean access goes through
 * UnsafeAccess helpers chosen by the platform's byte order. Getters take the offset before the
 * object, the reverse of the setters' argument order.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(final Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final void putByte(final Object o, final long offset, final byte b) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(o, offset, b);
        }
        else {
            UnsafeAccess.putByteLittleEndian(o, offset, b);
        }
    }

    @Override
    public final double getDouble(final long offset, final Object target) {
        // Reads 8 bytes as a long and reinterprets the bits, so no numeric conversion takes place.
        return Double.longBitsToDouble(super.unsafe.getLong(target, offset));
    }

    @Override
    public final float getFloat(final long offset, final Object target) {
        return Float.intBitsToFloat(super.unsafe.getInt(target, offset));
    }

    @Override
    public final void putBoolean(final Object o, final long offset, final boolean b) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            int i;
            // true is stored as byte 1 and false as byte 0, in either byte order.
            if (b) {
                i = 1;
            }
            else {
                i = 0;
            }
            UnsafeAccess.putByteBigEndian(o, offset, (byte) i);
        }
        else {
            int j;
            if (b) {
                j = 1;
            }
            else {
                j = 0;
            }
            UnsafeAccess.putByteLittleEndian(o, offset, (byte) j);
        }
    }

    @Override
    public final void putDouble(final Object o, final long offset, final double value) {
        // doubleToLongBits folds every NaN into one canonical pattern, so a NaN written here reads
        // back as that canonical NaN.
        super.unsafe.putLong(o, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void putFloat(final Object o, final long offset, final float value) {
        super.unsafe.putInt(o, offset, Float.floatToIntBits(value));
    }

    @Override
    public final boolean getBoolean(final long offset, final Object o) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            return UnsafeAccess.getBooleanBigEndian(offset, o);
        }
        return UnsafeAccess.getBooleanLittleEndian(offset, o);
    }
}
