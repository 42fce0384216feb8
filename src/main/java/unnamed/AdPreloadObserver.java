package unnamed;

/** Told of the steps of an ad request: offline signals and the request's preparation and response. */
public interface AdPreloadObserver {
    /**
     * The boolean reports success; a timeout is reported separately, without one.
     */
    void onOfflineSignalsCollected(boolean success);

    void onOfflineSignalsUploaded(boolean success);

    void onOfflineSignalsTimedOut();

    void onRequestPrepared(LogDetails details);

    void onRequestDispatched(LogDetails details);

    void onResponseParsed(LogDetails details);
}
