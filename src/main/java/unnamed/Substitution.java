package unnamed;

/** Replaces nodes of a descriptor-backed tree. */
public interface Substitution {
    /**
     * Answers the node to use in place of the given one.
     */
    AbstractNode apply(AbstractNode node);
}
