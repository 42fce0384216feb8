package unnamed;

/** A block of a given size in bytes. */
public abstract class SizedBlock {
    /**
     * In bytes; fixed for the block's lifetime.
     */
    public final int size;

    protected SizedBlock(int size) {
        this.size = size;
    }
}
