package unnamed;

import android.window.OnBackInvokedCallback;

/** Platform back callback handing the back event to a BackHandler (kind 1). */
public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final BackHandler handler;

    public BackInvokedAdapter(int kind, BackHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onBackInvoked() {
        // handler is called without a null check, so it must be set.
        handler.onBackInvoked();
    }
}
