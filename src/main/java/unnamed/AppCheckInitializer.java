/*
 * Tracks whether the app is in the background from process-wide callbacks: a TRIM_MEMORY_UI_HIDDEN
 * trim sets the flag, and the next activity creation or resume clears it. Each change is made with
 * compareAndSet on a shared AtomicBoolean, so listeners hear once per change even when callbacks
 * race. The callbacks arrive only after initialize registers the single instance with the
 * application. Listeners are added and notified under that instance's lock.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Detects when the app goes to or leaves the background (UI hidden, then an activity created or
 * resumed) and tells its listeners.
 */
public final class AppCheckInitializer implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    public static final AppCheckInitializer instance = new AppCheckInitializer();
    public final AtomicBoolean inBackground = new AtomicBoolean();
    public final ArrayList<TokenListener> listeners = new ArrayList<>();
    /**
     * Guarded by the instance lock; a second initialize call finds it true and does not register
     * the callbacks twice.
     */
    public boolean initialized;

    public static void initialize(Application application) {
        synchronized (instance) {
            if (!instance.initialized) {
                application.registerActivityLifecycleCallbacks(instance);
                application.registerComponentCallbacks(instance);
                instance.initialized = true;
            }
        }
    }

    public final void addListener(TokenListener listener) {
        synchronized (instance) {
            listeners.add(listener);
        }
    }

    private void notifyListeners(boolean background) {
        synchronized (instance) {
            for (TokenListener listener : listeners) {
                listener.onBackgroundStateChanged(background);
            }
        }
    }

    private void onForeground() {
        // The flag starts false, so creates and resumes before any hidden trim notify nobody.
        if (inBackground.compareAndSet(true, false)) {
            notifyListeners(false);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        onForeground();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        onForeground();
    }

    @Override
    public final void onTrimMemory(int level) {
        // Other trim levels, stronger ones included, leave the state unchanged.
        if (level == TRIM_MEMORY_UI_HIDDEN && inBackground.compareAndSet(false, true)) {
            notifyListeners(true);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public final void onLowMemory() {
    }
}
