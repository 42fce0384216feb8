package unnamed;

import android.content.Context;

/**
 * Gets a remote object: from the dynamite module unless the client is asked for first, else from
 * the in-process client API, else the local fallback.
 */
public abstract class RemoteObjectLoader {
    public abstract Object fallback();

    public abstract Object loadFromDynamite();

    public abstract Object loadFromClient(SignalClientApi clientApi);

    public final Object create(Context context, boolean clientFirst) {
        // With clientFirst, the dynamite module is never tried.
        Object result = clientFirst ? null : loadFromDynamite();
        if (result == null) {
            AdClientApi clientApi = AdsGlobals.instance.clientApi;
            // When no client API is set, this step yields null.
            result = clientApi == null ? null : loadFromClient(clientApi);
        }
        // fallback() is used whenever both sources yield null.
        return result == null ? fallback() : result;
    }
}
