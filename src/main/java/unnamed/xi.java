package unnamed;

// Basic block: label a, last instruction b, successor labels c, primary successor d (-1 if none)
public final class xi {
    public final int a;
    public final kl0 b;
    public final pl0 c;
    public final int d;

    public xi(int label, kl0 lastInsn, pl0 successors, int primarySuccessor) {
        this.a = label;
        this.b = lastInsn;
        this.c = successors;
        // A label, or -1 for none; it is not checked against c.
        this.d = primarySuccessor;
    }
}
