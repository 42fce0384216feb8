package unnamed;

import app.WebscreenActivity;

/** Runnable whose kind picks its action; kind 18 marks the speed-test hint as shown. */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Every other kind does nothing.
        if (kind == 18) {
            // target must be a SpeedTestPrompt whose activity is a WebscreenActivity, or these
            // casts throw.
            WebscreenActivity activity = (WebscreenActivity) ((SpeedTestPrompt) target).activity;
            activity.prefs.edit().putBoolean("PKEY_17", false).apply();
        }
    }
}
