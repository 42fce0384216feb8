package unnamed;

/** Told of a load's request and of its result. */
public interface LoadEventListener {
    void onRequestInfo(RequestInfo requestInfo);

    /**
     * Gets the result wrapping the response; the request itself arrives through onRequestInfo.
     */
    void onLoadResult(LoadResult loadResult);
}
