package unnamed;

/** A parsed network response: the result or the error, and whether more responses follow. */
public class ParsedResponse {
    public final Object result;
    public final Object error;
    public final boolean intermediate;

    /**
     * Nothing checks that exactly one of result and error is set.
     */
    public ParsedResponse(Object result, Object error, boolean intermediate) {
        this.result = result;
        this.error = error;
        this.intermediate = intermediate;
    }
}
