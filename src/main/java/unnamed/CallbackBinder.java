package unnamed;

import android.os.IBinder;

/** Local binder side of a service callback: hands each result on to the callback it wraps. */
public final class CallbackBinder implements ServiceCallback {
    public final Object callback;

    public CallbackBinder(Object callback) {
        this.callback = callback;
    }

    @Override
    public IBinder asBinder() {
        // Always null: no binder stands behind this object.
        return null;
    }

    @Override
    public void onResult(ConfigData configData) {
        // Callbacks of other types are ignored, and the result is dropped.
        if (callback instanceof ServiceCallback) {
            ((ServiceCallback) callback).onResult(configData);
        }
    }
}
