package unnamed;

/** Why an ad failed to load: code, message and domain. */
public final class LoadError {
    public final int code;
    public final String message;
    public final String domain;

    /**
     * All fields are final, so an error keeps these values for its whole life.
     */
    public LoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
