package unnamed;

// Job completion handler node; kind 1 (the only one) forwards the cause to the ut it holds
public final class un {
    public final int kind;
    private final ut handler;

    public un(int kind, ut handler) {
        this.kind = kind;
        this.handler = handler;
    }

    public void a(Throwable cause) {
        // Kind is not checked; every node forwards the cause, null included.
        handler.a(cause);
    }
}
