package unnamed;

/** Result of a billing call: debug message and response code. */
public final class ErrorResult {
    public final String message;
    public final int code;

    /**
     * Both values are stored as given.
     */
    public ErrorResult(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
