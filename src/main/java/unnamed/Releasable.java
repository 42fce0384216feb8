package unnamed;

/** Holds something that must be released when done with. */
public interface Releasable {
    /**
     * Called when the holder is done with what it holds.
     */
    void release();
}
