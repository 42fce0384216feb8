package com.google.firebase.crashlytics.internal.common;

import unnamed.EventPersistor;

// Stand-in for Crashlytics' controller (obfuscated name a): the open session, the user metadata d,
// the event persistor m, the uncaught-exception handler n and the session log files i.
public class a {
    public EventPersistor d;
    public EventPersistor m;
    public CrashlyticsUncaughtExceptionHandler n;
    public final LogFiles i = new LogFiles();

    private volatile String sessionId;

    // The current session's log files; q is the writer of the open log (a SessionWriter)
    public static final class LogFiles {
        public Object q;
    }

    // Opens the session with this id; later events are written to it
    public void c(String sessionId, Boolean isOnDemand) {
        this.sessionId = sessionId;
    }

    // The id of the open session, or null when none is open
    public String e() {
        return sessionId;
    }
}
