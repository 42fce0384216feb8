package unnamed;

/** Told when an operation failed with an exception. */
public interface ItemRangeListener {
    /**
     * Gets the exception itself; no message or code is passed.
     */
    void onError(Exception exception);
}
