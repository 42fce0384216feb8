// Stand-in for Firebase Crashlytics' FirebaseCrashlytics entry class: the called members only.
// It sends nothing; its core records what it is handed.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    public final CrashlyticsCore a;

    private FirebaseCrashlytics(CrashlyticsCore core) {
        this.a = core;
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics(new CrashlyticsCore());
        return instance;
    }
}
