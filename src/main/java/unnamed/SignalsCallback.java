package unnamed;

/** Receives the ad signals string generated for a request, or why none could be made. */
public interface SignalsCallback {
    void onSuccess(String signals);

    /**
     * error says why no signals string was made.
     */
    void onFailure(String error);
}
