// Stand-in for Firebase Crashlytics' CrashlyticsCore (obfuscated as d in the library): its start
// time d, its common background worker o.q, and (through d) the controller g with the user
// metadata, the event persistor and the session log. Nothing is sent anywhere; the identifier and
// events handed to it are recorded there.
package com.google.firebase.crashlytics.internal.common;

import unnamed.BackgroundWorker;
import unnamed.EventPersistor;
import unnamed.RetryState;
import unnamed.SessionWriter;

public final class CrashlyticsCore extends d {
    /** The workers: q runs the core's tasks in order. */
    public static final class Workers {
        public final Object q = new BackgroundWorker();
    }

    public final long d = System.currentTimeMillis();
    public final Workers o = new Workers();

    public CrashlyticsCore() {
        RetryState diskWorker = new RetryState();
        diskWorker.worker = new BackgroundWorker();
        g = new a();
        g.d = new EventPersistor(diskWorker);
        g.m = new EventPersistor(diskWorker);
        g.i.q = new SessionWriter();
    }
}
