package unnamed;

/** An HTTP response: its status code and body text. */
public final class ResponseModel {
    public final int code;
    public final String body;

    /**
     * Nothing ties code to body; an error code may come with any body.
     */
    public ResponseModel(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
