/*
 * Keeps at most one back-invoked callback, built from a BackHandler through BackInvokedAdapter,
 * registered on a view's dispatcher until unregister removes it. The callback field doubles as the
 * registered flag: register does nothing while it is set, and unregister clears it only once a
 * dispatcher was found.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackInvokedRegistrar {

    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(BackHandler handler) {
        Objects.requireNonNull(handler);
        return new BackInvokedAdapter(1, handler);
    }

    public void register(BackHandler handler, View view, boolean useExtendedCallbacks) {
        if (callback != null) return;
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        // Without a dispatcher the field stays null, so a later register call can retry;
        // useExtendedCallbacks picks overlay instead of default priority.
        if (dispatcher != null)
            dispatcher.registerOnBackInvokedCallback(useExtendedCallbacks ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback = createCallback(handler));
    }

    public void unregister(View view) {
        if (callback == null) return;
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher != null) {
            dispatcher.unregisterOnBackInvokedCallback(callback);
            callback = null;
        }
    }
}
