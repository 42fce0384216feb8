package unnamed;

/**
 * Receives what the VPN service reports while bound: each state change and each chunk of log text.
 */
public interface VpnEventListener {
    void onStatusChanged(ServiceStatus status);

    /**
     * Each call carries one chunk of log text, not the whole log.
     */
    void onStringChanged(StringHolder logText);
}
