package unnamed;

/** An error as a billing call reports it: message and response code. */
public final class ErrorDetails {
    public final String message;
    public final int code;

    /**
     * Both values are stored as given; code is the billing response code.
     */
    public ErrorDetails(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
