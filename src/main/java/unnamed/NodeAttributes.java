package unnamed;

/** Attribute sets of tree nodes. */
public enum NodeAttributes {
    /**
     * The only constant, so values() has length 1.
     */
    DEFAULT
}
