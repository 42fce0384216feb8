package unnamed;

/** A node of a descriptor-backed tree: its kind, the descriptor it stands for, and its attributes. */
public abstract class AbstractNode {
    public final Object kind;
    public final NodeSource descriptor;
    public final Object attributes;

    protected AbstractNode(Object kind, NodeSource descriptor, Object attributes) {
        this.kind = kind;
        this.descriptor = descriptor;
        this.attributes = attributes;
    }

    public abstract void accept(NodeVisitor visitor);

    public abstract int getLength();

    public abstract AbstractNode getChild(int index);

    public abstract AbstractNode substitute(Substitution substitution);

    /** The node the given descriptor makes. */
    public final AbstractNode withDescriptor(NodeSource childDescriptor) {
        // The result comes only from childDescriptor; this node's kind, descriptor and attributes
        // play no part.
        return childDescriptor.createNode();
    }
}
