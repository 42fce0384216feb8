/*
 * Receives connect, disconnect, and state-change events, the last carrying a PrefixType.
 */
package unnamed;

public interface StateCallback {
    void onConnected();

    void onDisconnected();

    void onStateChanged(PrefixType state);
}
