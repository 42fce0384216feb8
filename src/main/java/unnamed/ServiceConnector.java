package unnamed;

import android.os.SystemClock;
import android.util.SparseArray;

/** Stamps calls with tokens and runs them, remembering the last token used for each call code. */
public final class ServiceConnector {
    public final SparseArray<CallToken> lastTokens = new SparseArray<>();

    public CallToken newToken() {
        // elapsedRealtime keeps counting through deep sleep and is unaffected by wall-clock
        // changes.
        return new CallToken(SystemClock.elapsedRealtime());
    }

    public void submit(CallToken token, int code, Runnable call) {
        // Only the map update is locked; the call runs after it, on the caller's thread.
        synchronized (lastTokens) {
            lastTokens.put(code, token);
        }
        call.run();
    }
}
