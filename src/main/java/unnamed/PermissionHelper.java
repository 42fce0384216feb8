package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Permission checks and requests, receiver registration, and loading a named implementation class
 * for a context (there are no separately delivered modules in this build: the class must be in the
 * app).
 */
public final class PermissionHelper {
    public final Context context;

    private PermissionHelper(Context context) {
        this.context = context;
    }

    public static int checkPermission(Context context, String permission) {
        // Returns PERMISSION_GRANTED or PERMISSION_DENIED.
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 on, the platform requires an export flag; exported lets broadcasts from
        // other apps reach the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static PermissionHelper forContext(Context context) {
        return new PermissionHelper(context);
    }

    public Object instantiate(String className) throws ReflectiveOperationException {
        // Initializes the class through the context's class loader and calls its no-argument
        // constructor; any reflective failure reaches the caller.
        return Class.forName(className, true, context.getClassLoader()).getDeclaredConstructor().newInstance();
    }
}
