package unnamed;

/** A permission request sent for a fragment (who is its id) and its request code. */
public final class PendingRequest {
    public final String who;
    public final int requestCode;

    /**
     * Both fields are final, so the id and code stay fixed once sent.
     */
    public PendingRequest(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
