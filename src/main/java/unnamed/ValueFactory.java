package unnamed;

/** Makes the value it stands for on each get. */
public interface ValueFactory {
    /**
     * Two calls need not return the same object.
     */
    Object get();
}
