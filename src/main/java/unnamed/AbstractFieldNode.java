/*
 * Base for nodes built with the default kind and attributes: visiting does nothing, length is
 * always zero, substitution always throws, and a child is whatever withDescriptor returns for the
 * descriptor's child at that index.
 */
package unnamed;

public abstract class AbstractFieldNode extends AbstractNode {
    public AbstractFieldNode(final NodeSource source) {
        super(NodeKinds.DEFAULT, source, NodeAttributes.DEFAULT);
    }

    @Override
    public final void accept(final NodeVisitor visitor) {
    }

    @Override
    public final int getLength() {
        return 0;
    }

    @Override
    public AbstractNode getChild(final int index) {
        return this.withDescriptor(descriptor.childAt(index));
    }

    @Override
    public final AbstractNode substitute(final Substitution substitution) {
        throw new RuntimeException("unsupported");
    }
}
