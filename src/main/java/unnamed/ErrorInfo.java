package unnamed;

/** Why a file request failed: code and message. */
public final class ErrorInfo {
    public final int code;
    public final String message;

    /**
     * Both values are stored as given.
     */
    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
