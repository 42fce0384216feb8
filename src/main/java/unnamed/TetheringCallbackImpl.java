package unnamed;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Receives the system's tethering start callbacks (onTetheringStarted / onTetheringFailed) and logs them. */
public final class TetheringCallbackImpl implements InvocationHandler {
    /**
     * Volatile, so a thread reading it sees the latest callback name.
     */
    public volatile String lastEvent;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Every call, whatever its method, only records and logs the name; arguments are ignored.
        lastEvent = method.getName();
        Log.i("Tethering", "Tethering callback: " + lastEvent);
        return null;
    }
}
