package com.google.firebase.crashlytics.internal.common;

import unnamed.SessionWriter;

/**
 * Runnable that passes the stored long q and string r to the controller's SessionWriter. It does
 * nothing while a crash handler exists with its e flag set.
 */
public final class c implements Runnable {
    public final d p;
    public final long q;
    public final String r;

    public c(d p, long q, String r) {
        this.p = p;
        this.q = q;
        this.r = r;
    }

    @Override
    public final void run() {
        a controller = p.g;
        CrashlyticsUncaughtExceptionHandler handler = controller.n;
        // A null handler counts as not handling a crash, so the write goes ahead.
        boolean handlingCrash = handler != null && handler.e.get();
        if (handlingCrash) {
            return;
        }
        ((SessionWriter) controller.i.q).write(q, r);
    }
}
