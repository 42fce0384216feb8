package unnamed;

// Builder of a message q: b() makes q private to the builder again after a build, c() builds
public abstract class jf5 {
    public Object q;
    private boolean built;

    protected jf5(Object message) {
        this.q = message;
    }

    // A copy of the message, for copy-on-write
    protected abstract Object copy(Object message);

    public void b() {
        if (built) {
            // The built message may still be held by its caller, so later edits go to a copy.
            q = copy(q);
            built = false;
        }
    }

    public Object c() {
        built = true;
        return q;
    }
}
