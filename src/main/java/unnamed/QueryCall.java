package unnamed;

/** A query to run: tells the callback about the request, stamped with the call's token. */
public final class QueryCall implements Runnable {
    public final CallToken token;
    public final FlagKey2 request;
    public final QueryCallback callback;

    public QueryCall(CallToken token, FlagKey2 request, QueryCallback callback) {
        this.token = token;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null callback makes the call do nothing.
        if (callback != null) {
            callback.onQuery(token, request);
        }
    }
}
