package unnamed;

/** Descriptor behind a tree node: gives its children's descriptors and makes its node. */
public interface NodeSource {
    /**
     * Returns a child's descriptor, not a node; call createNode on it to get the node.
     */
    NodeSource childAt(int index);

    AbstractNode createNode();
}
