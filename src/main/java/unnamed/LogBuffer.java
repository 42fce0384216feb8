package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.AppHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The visible connection log: time-stamped lines (HTML allowed) shared by the client screens, and
 * the screen listener that shows them.
 */
public final class LogBuffer {
    public static final int LIMIT = 500;
    /**
     * ArrayList is not thread-safe, so append changes it only on the main thread.
     */
    public static final ArrayList<String> entries = new ArrayList<>();
    /**
     * One listener at a time; setting it replaces the previous screen's.
     */
    public static ActivityCallback listener;

    private LogBuffer() {
    }

    /** Adds a line; callable from any thread, the list changes on the main thread. */
    public static void append(Context context, String message) {
        // The time stamp is taken when append is called, even if the line is added later.
        String line = "<font color='#8f9aa6'>" + new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date())
                + "</font> " + message;
        Runnable add = () -> {
            entries.add(line);
            // Keeps the newest 500 lines: adding the 501st drops the oldest.
            if (entries.size() > LIMIT) {
                entries.remove(0);
            }
            notifyListener();
        };
        // On the main thread the line is added at once, so lines keep the order of the calls;
        // other threads post it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            add.run();
        } else {
            new Handler(Looper.getMainLooper()).post(add);
        }
    }

    /** A screen takes over the log: its list shows the lines kept so far. */
    public static void bind(Context context) {
        // Only notifies the listener from the kept lines; nothing is cleared.
        notifyListener();
    }

    /** Starts a new session's log with the app and device it runs on. */
    public static void attach(Context context) {
        // Appends two lines after any lines already kept.
        append(context, "App version: " + AppHelper.getVersionName(context));
        append(context, "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + "), "
                + Build.MANUFACTURER + " " + Build.MODEL);
    }

    private static void notifyListener() {
        if (listener != null) {
            listener.onLogChanged();
        }
    }
}
