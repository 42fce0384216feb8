package unnamed;

import android.os.Handler;

/** Runs service connections on its handler; errors are reported to it as messages. */
public final class ConnectionManager {
    /** Message what for a connection error: arg1 is the client id, obj the outcome. */
    public static final int MSG_CONNECTION_ERROR = 5;

    public final Handler handler;

    public ConnectionManager(Handler handler) {
        this.handler = handler;
    }

    /**
     * Posted as a message so the error is handled on the handler's thread; arg2 is always 0.
     */
    public void reportError(ConnectionOutcome outcome, int clientId) {
        handler.sendMessage(handler.obtainMessage(MSG_CONNECTION_ERROR, clientId, 0, outcome));
    }
}
