package unnamed;

import android.content.Context;

import app.AppHelper;

/**
 * A client screen that drives a VPN connection and follows its states. Implemented by the client
 * activities only.
 */
public interface ConnectionStateListener {
    /** Builds the connection profile from the selected server and starts the connection. */
    void prepareConnection();

    void onConnecting(Context context);

    void onReady();

    void onConnected();

    /** Shows the ended state; finalResponse (the user ended it) also tells the service to disconnect. */
    void onDisconnected(boolean finalResponse);

    /** level carries the status flags; bit 0x10000 makes the screen apply the state in any case. */
    void updateConnectionState(int level, boolean connected);

    /** currentState is the current status string: R.string.pause resumes, anything else pauses. */
    void togglePause(int currentState);

    void configureAdView(AdBannerView adView);

    void startConnectTask(boolean showDialogs, boolean showNoConnection, boolean runPingLoop, boolean useCurrentServer);

    /** The user stopped a connection that had not connected yet. */
    default void onStateChanged(boolean finalResponse) {
        // By default, ending an unconnected attempt is handled exactly as a disconnect.
        onDisconnected(finalResponse);
    }

    /** Stores the reconnect budget; -1 means idle. */
    default void setRetries(int retries) {
        // The cast means only a Context can implement this. apply writes asynchronously under the
        // key PKEY_21.
        AppHelper.getPreferences((Context) this).edit().putInt("PKEY_21", retries).apply();
    }

    /** Shows the screen's first-run guide, if it has one. */
    default void showPendingDialog() {
    }
}
