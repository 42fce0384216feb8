package unnamed;

/** Receives a request's parsed response. */
public interface RequestResponseListener {
    /**
     * Called with the parsed response on success.
     */
    void onResponse(Object response);
}
