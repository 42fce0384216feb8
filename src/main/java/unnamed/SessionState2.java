/*
 * Holds mutable session state around a fixed server node. Only the server and the two maps are set
 * at construction, and both maps keep keys in insertion order; the other fields start as null,
 * false or 0.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SessionState2 {
    public final SessionNode server;
    public SessionNode currentServer;
    public String currentProfile;
    public PendingAction pendingAction;
    public boolean reconnecting;
    public SessionError lastError;
    public int retryCount;
    public final LinkedHashMap extrasByKey;
    public final LinkedHashMap statusByKey;

    public SessionState2(SessionNode server) {
        this.server = server;
        this.extrasByKey = new LinkedHashMap();
        this.statusByKey = new LinkedHashMap();
    }
}
