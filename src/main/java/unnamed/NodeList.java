package unnamed;

/** The basic blocks of a method being compiled. */
public final class NodeList {
    public final Object[] nodeArray;
    /** The number of registers the blocks use; -1 until counted. */
    public int cachedCount = -1;

    public NodeList(Node... nodes) {
        // Keeps the varargs array itself, so a caller passing an array sees later changes to it
        // here.
        this.nodeArray = nodes;
    }

    public Object getNode(int index) {
        return nodeArray[index];
    }
}
