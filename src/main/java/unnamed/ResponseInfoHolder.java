package unnamed;

/** Holds the latest response info of an ad. */
public final class ResponseInfoHolder {
    /**
     * volatile, so an info set on one thread is seen by readers on other threads.
     */
    public volatile RemoteResponseInfo info;

    public void set(RemoteResponseInfo info) {
        this.info = info;
    }
}
