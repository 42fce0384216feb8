package unnamed;

// Catch table entry: the code range from start to end and its handlers
public final class jm {
    public final int a;
    public final int b;
    public final im c;

    /**
     * Stores the values unchecked; the im of handlers is shared, not copied.
     */
    public jm(int start, int end, im handlers) {
        this.a = start;
        this.b = end;
        this.c = handlers;
    }
}
