package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the ad measurement sessions opened by web content, by session id. */
public final class SessionManager {
    public final Map<String, Object> sessions = new ConcurrentHashMap<>();

    public void start(String sessionId) {
        // putIfAbsent keeps the first entry when a session id is started twice; the repeat changes
        // nothing.
        sessions.putIfAbsent(sessionId, new SessionEntry(sessionId));
    }
}
