package unnamed;

/** A fragment's request for an activity result: the fragment's id and its request code. */
public final class PendingResultRequest {
    public final String who;
    public final int requestCode;

    /**
     * An immutable pair of the fragment id and the request code it asked with.
     */
    public PendingResultRequest(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
