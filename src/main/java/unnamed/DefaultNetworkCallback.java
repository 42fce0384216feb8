package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

/** Keeps the default network in its holder's obj while one is available (null once it is lost). */
public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final ComponentHolder holder;

    public DefaultNetworkCallback(int kind, ComponentHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onAvailable(Network network) {
        // Locks the class rather than this callback, so every reader and writer of holder.obj must
        // lock ComponentHolder.class to see a consistent value.
        synchronized (ComponentHolder.class) {
            holder.obj = network;
        }
    }

    @Override
    public void onLost(Network network) {
        synchronized (ComponentHolder.class) {
            // Clears the network whichever one was lost. An onLost that arrives after a newer
            // onAvailable still leaves obj null.
            holder.obj = null;
        }
    }
}
