package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.AppHelper;

import java.io.IOException;
import java.net.Socket;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import xyz.eutvpn.app.R;

/**
 * The hotspot's HTTP/CONNECT proxy server, one per process. HotspotActivity opens the selector and
 * the listening channel and starts ProxyRunnable on it; stop() closes them and the clients' connections.
 */
public final class ProxyController {
    public static final String ACTION_STATE_CHANGED = "hotspot.PROXY_STATE_CHANGED";
    public static final String TAG = "ProxyServer";
    public static final int NOTIFICATION_ID = 389;
    /**
     * One server per process. Guarded by the lock on getInstance.
     */
    private static ProxyController instance;

    public final Context context;
    public final SharedPreferences prefs;
    /**
     * Volatile, so the accept and client threads see stop() without locking.
     */
    public volatile boolean isRunning;
    public int port;
    public long startTime;
    public Selector selector;
    public ServerSocketChannel serverChannel;
    /** The clients' connections in progress, which stop() closes. */
    public final Set<Socket> connections = ConcurrentHashMap.newKeySet();

    /**
     * Keeping only the application context means the process-wide instance never holds on to an
     * Activity.
     */
    private ProxyController(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = PrefNames.getDefault(this.context);
    }

    public static synchronized ProxyController getInstance(Context context) {
        if (instance == null) instance = new ProxyController(context);
        return instance;
    }

    /** Stops a running server; false when it was not running. */
    public synchronized boolean stop() {
        // A second stop() returns false and changes nothing. Synchronized, so two callers cannot
        // both close.
        if (!isRunning) return false;
        // Cleared before the closes, so acceptLoop sees the server stopping and does not log the
        // close error as a failure.
        isRunning = false;
        try {
            // Closing the selector wakes acceptLoop's select, so it can exit.
            if (selector != null) selector.close();
            if (serverChannel != null) serverChannel.close();
            // A concurrent set, because client threads add and remove sockets while stop() walks
            // it.
            for (Socket connection : connections) connection.close();
        } catch (IOException e) {
            log(null, "Error while closing the proxy server: " + e.getMessage(), true, false);
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        // Broadcast after the state is cleared, so listeners read running=false.
        log(null, "Proxy server stopped", false, false);
        notifyStateChanged();
        return true;
    }

    /** The ongoing "proxy running" notification, with an action that stops the server. */
    public void showNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channel = "proxy_server";
        Notification.Builder builder;
        // Android 8 (API 26) and later need a channel before notifying. Creating an existing
        // channel again is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(channel, "Proxy server", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, channel);
        } else {
            builder = new Notification.Builder(context);
        }
        // The Stop action sends the app the DISCONNECT_PROXY_SERVER_NOTIFICATION intent.
        PendingIntent stop = AppHelper.createNotificationIntent(context, "DISCONNECT_PROXY_SERVER_NOTIFICATION");
        builder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("Proxy server running")
                .setContentText("Port " + port)
                .setOngoing(true)
                .addAction(new Notification.Action.Builder(null, "Stop", stop).build());
        // The same id as stop()'s cancel, so stopping removes this notification.
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /** Logs a message under source (or the server's tag); show also puts it on screen. */
    public void log(String source, String message, boolean warning, boolean show) {
        String tag = source == null ? TAG : source;
        if (warning) Log.w(tag, message);
        else Log.i(tag, message);
        if (show) {
            // Toasts must be shown on the main thread, and log is called from proxy threads.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
        }
    }

    /** Tells the app that the server started or stopped. */
    public void notifyStateChanged() {
        // setPackage keeps the broadcast inside this app. It carries the port even when the server
        // is not running.
        context.sendBroadcast(new Intent(ACTION_STATE_CHANGED).setPackage(context.getPackageName())
                .putExtra("running", isRunning).putExtra("port", port));
    }
}
