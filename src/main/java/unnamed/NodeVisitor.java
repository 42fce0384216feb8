package unnamed;

/** Visits the nodes of a descriptor-backed tree. */
public interface NodeVisitor {
    /**
     * Called once for each node visited; the interface fixes no visiting order.
     */
    void visit(AbstractNode node);
}
