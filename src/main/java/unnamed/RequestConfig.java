package unnamed;

/**
 * Everything one ad request carries: the response and request info, its message queue, format
 * and preload flag, and, while a future is being produced for it, the future, its target tag and
 * the holders that complete or cancel it.
 */
public final class RequestConfig {
    public final ResponseInfo responseInfo;
    public final RequestInfo requestInfo;
    public final MessageQueue messageQueue;
    public final int format;
    public final boolean preload;
    public ExtraInfo extras;
    public ConfigEntry entry;
    /**
     * future, handler, holder, target and responseType are mutable and are set while a future is
     * produced.
     */
    public RequestFuture future;
    public ResponseCallbacks handler;
    public ValueHolder holder;
    /**
     * RequestFuture's pending description shows this as its tag.
     */
    public Object target;
    public Object responseType;

    public RequestConfig() {
        // Every final part is null, format is 0 and preload is false.
        this(null, null, null, 0, false);
    }

    public RequestConfig(ResponseInfo responseInfo, RequestInfo requestInfo, MessageQueue messageQueue, int format, boolean preload) {
        this.responseInfo = responseInfo;
        this.requestInfo = requestInfo;
        this.messageQueue = messageQueue;
        this.format = format;
        this.preload = preload;
    }
}
