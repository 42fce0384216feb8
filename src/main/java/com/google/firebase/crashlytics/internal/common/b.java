/*
 * Runnable that records the throwable q as a non-fatal event for the current session. When run, it
 * does nothing while the crash handler's e flag is set. It also stops with a warning if
 * controller.e() returns null. Otherwise it builds an event with an empty key map and hands it, q
 * and the current thread to the controller's EventPersistor.
 */
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

import unnamed.EventPersistor;
import unnamed.NonFatalEvent;

public final class b implements Runnable {
    public final d p;

    public final Throwable q;

    public b(d p, Throwable q) {
        Map emptyKeys = Collections.EMPTY_MAP;
        this.p = p;
        this.q = q;
    }

    @Override
    public final void run() {
        Map emptyKeys = Collections.EMPTY_MAP;
        a controller = p.g;
        Thread thread = Thread.currentThread();
        controller.getClass();
        long nowMillis = System.currentTimeMillis();

        CrashlyticsUncaughtExceptionHandler handler = controller.n;
        // Skipped only when the handler exists and its flag is set; a null handler lets the event
        // be written.
        boolean handlingCrash = handler != null && handler.e.get();
        if (handlingCrash) {
            return;
        }
        // Integer division truncates to whole seconds, for example 12,999 ms becomes 12.
        long seconds = nowMillis / 1000;
        String sessionId = controller.e();
        if (sessionId == null) {
            Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
            return;
        }
        final NonFatalEvent event = new NonFatalEvent(sessionId, seconds, emptyKeys);
        EventPersistor persistor = controller.m;
        persistor.getClass();
        final String str = "Persisting non-fatal event for session ".concat(sessionId);
        // Level 2 is Log.VERBOSE, so the message is built every time but logged only when verbose
        // logging is enabled.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
        persistor.persistEvent(q, thread, "error", event, false);
    }
}
