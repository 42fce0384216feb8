package unnamed;

import sun.misc.Unsafe;

/** Raw field and array access through Unsafe; subclasses handle byte order for the narrow types. */
public abstract class MemoryAccessor {
    /**
     * Shared with subclasses, which do the actual reads and writes.
     */
    public final Unsafe unsafe;

    protected MemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public abstract void putByte(Object target, long offset, byte value);

    /**
     * Getters take offset before target while putters take target first; keep the order when
     * implementing.
     */
    public abstract boolean getBoolean(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract float getFloat(long offset, Object target);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract double getDouble(long offset, Object target);

    public abstract void putDouble(Object target, long offset, double value);
}
