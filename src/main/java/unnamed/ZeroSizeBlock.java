/*
 * A SizedBlock subclass whose static initializer builds one block of size 0 and keeps no reference
 * to it.
 */
package unnamed;

public final class ZeroSizeBlock
extends SizedBlock {
    public static final int ZERO = 0;

    static {
        new ZeroSizeBlock(ZERO);
    }

    public ZeroSizeBlock(int size) {
        super(size);
    }
}
