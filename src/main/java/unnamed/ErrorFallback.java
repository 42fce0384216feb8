package unnamed;

/** Reports a step's failure to the callback and lets the chain go on with a null result. The kind only picks this role. */
public final class ErrorFallback implements FutureOps.Function {
    public final int kind;
    public final ErrorCallback callback;

    public ErrorFallback(int kind, ErrorCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object apply(Object failure) {
        // A failure that is not a Throwable makes the cast throw ClassCastException; null is
        // passed on as a null error.
        callback.onError((Throwable) failure);
        // Returning null lets the chain go on instead of failing.
        return null;
    }
}
