package unnamed;

/** Hands a computed result to its holder (a ResultSetter) when run; the kind only picks this role. */
public final class ResultPost implements Runnable {
    public final int kind;
    public final Object holder;
    public final Object result;

    public ResultPost(int kind, Object holder, Object result) {
        this.kind = kind;
        this.holder = holder;
        this.result = result;
    }

    /**
     * holder must be a ResultSetter or run throws ClassCastException; kind is never read.
     */
    @Override
    public void run() {
        ((ResultSetter) holder).set(result);
    }
}
