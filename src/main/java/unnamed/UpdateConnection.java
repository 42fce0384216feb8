package unnamed;

import android.os.Handler;

/** A bound app-update service: its binder, and the handler its calls run on. */
public final class UpdateConnection {
    public final AppUpdateService binder;
    private final Handler handler;

    /**
     * Both are kept as given; neither is checked for null.
     */
    public UpdateConnection(AppUpdateService binder, Handler handler) {
        this.binder = binder;
        this.handler = handler;
    }

    public Handler handler() {
        return handler;
    }
}
