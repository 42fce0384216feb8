package unnamed;

/** A component of the ads object graph and the component it was made from. */
public final class ComponentSetup {
    /**
     * The component this one was made from; following parent walks up the graph.
     */
    public final ComponentSetup parent;

    public ComponentSetup(ComponentSetup parent) {
        this.parent = parent;
    }
}
