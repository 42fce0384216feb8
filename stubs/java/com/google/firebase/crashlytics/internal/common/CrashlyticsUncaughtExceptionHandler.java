// Stand-in for Firebase Crashlytics' uncaught exception handler: e is set while a crash is being
// handled (so no other event is written meanwhile), then the crash goes on to the previous handler.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashlyticsUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final AtomicBoolean e = new AtomicBoolean(false);
    private final Thread.UncaughtExceptionHandler previous;

    public CrashlyticsUncaughtExceptionHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        e.set(true);
        try {
            // Crashlytics writes the crash first; this only hands on.
            if (previous != null) previous.uncaughtException(thread, ex);
        } finally {
            e.set(false);
        }
    }
}
