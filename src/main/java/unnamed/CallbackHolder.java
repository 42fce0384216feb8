package unnamed;

import android.app.Activity;
import android.os.Build;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;

/**
 * An activity's back-press dispatcher. Once the activity is created (Android 13 and later) it
 * registers with the platform's back dispatcher, so system back gestures reach it.
 */
public final class CallbackHolder implements LifecycleTask {
    public final OnBackPressedDispatcher dispatcher;

    public CallbackHolder(Runnable fallback) {
        // fallback runs when no enabled callback handles a back press.
        this.dispatcher = new OnBackPressedDispatcher(fallback);
    }

    @Override
    public void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
        // getOnBackInvokedDispatcher exists only from API 33. Other events, and sources that are
        // not activities, do nothing.
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33 && source instanceof Activity) {
            ((Activity) source).getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT, dispatcher::onBackPressed);
        }
    }
}
