package unnamed;

/** Kinds of tree nodes. */
public enum NodeKinds {
    /**
     * The only constant, so values() has length 1.
     */
    DEFAULT
}
