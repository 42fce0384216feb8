package net.alrolin.openvpn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.InetAddresses;
import android.net.IpPrefix;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import app.AppHelper;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.openvpn.OpenVpnProcess;

import unnamed.AppFilterVpnBuilder;
import unnamed.CipherUtils;
import unnamed.NetworkStateReceiver;
import unnamed.NotificationBuilder;
import unnamed.PrefsUtil;
import unnamed.ServiceBinder;
import unnamed.ServiceStatus;
import unnamed.StringHolder;
import unnamed.TaskRunner;
import unnamed.VpnEventListener;

import xyz.eutvpn.app.R;

/**
 * The app's VPN service. Screens bind with action BIND and get a ServiceBinder. A session runs the
 * configuration the client stored in the openvpn process; its log lines, states and byte counts go
 * to the bound listeners and to the ongoing notification, until DISCONNECT ends it.
 */
public class OpenVPNService extends VpnService {
    /** Read by TaskRunner before it hands an intent to handleIntent. */
    public static final int SERVICE_FLAG = 0;
    public static final String ACTION_BIND = "net.alrolin.openvpn.BIND";
    public static final String ACTION_DISCONNECT = "net.alrolin.openvpn.DISCONNECT";
    public static final String EXTRA_STOP = "net.alrolin.openvpn.STOP";
    public static final String CHANNEL_ID = "net.alrolin.openvpn.NOTIFICATION.VPN_SERVICE";
    public static final int NOTIFICATION_ID = 1;
    /** Log chunks kept for screens that bind later. */
    public static final int LOG_LIMIT = 1000;
    /** How long an info or warning message is replayed to a screen that binds later. */
    public static final long MESSAGE_LIFETIME_MS = 60_000;
    /** An idle service stops itself this long after its session ended. */
    public static final long IDLE_STOP_MS = 60_000;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Bound screens and receivers: VpnEventListener or AppBaseActivity. */
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    public final ArrayDeque<StringHolder> logBuffer = new ArrayDeque<>();
    /** The current session's log lines. */
    public final List<String> logEntries = new ArrayList<>();
    /** App settings (the screens' appPrefs) and the selected server and session state (vpnPrefs). */
    public SharedPreferences prefs, vpnPrefs;
    /** A session is running; pauseController is its process. */
    public boolean active;
    public boolean connected;
    public boolean paused;
    public OpenVpnProcess pauseController;
    /** Only the gaming apps go through the tunnel (gaming servers). */
    public boolean gamingOnly;
    public long bytesIn, bytesOut;
    /** elapsedRealtime when the session first connected (0 before). */
    public long connectedAt;
    /** The last info, warning or error message, replayed until its timestamp passes. */
    public ServiceStatus lastStatus;
    public String serverName = "";
    private ServiceStatus status;
    private ParcelFileDescriptor tun;
    private NetworkStateReceiver networkReceiver;

    /** Refreshes the notification's traffic figures every second while connected. */
    public final Runnable statusRunnable = new Runnable() {
        @Override
        public void run() {
            showNotification();
            // The loop re-posts itself until PAUSE or endSession removes it.
            handler.postDelayed(this, 1000);
        }
    };
    /** Stops the service once it has stayed idle; binding for pause or resume cancels it. */
    public final Runnable pendingRunnable = () -> {
        // A session started during the delay keeps the service alive.
        if (!active) {
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences(PrefsUtil.getPrefsName(this), Context.MODE_PRIVATE);
        vpnPrefs = AppHelper.getPreferences(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (ACTION_BIND.equals(intent.getAction())) {
            return new ServiceBinder(this);
        }
        // Other bind actions, such as the system's VpnService interface, get VpnService's own
        // binder.
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handler.post(new TaskRunner(17, this, intent));
        }
        // A killed service is not restarted. A null intent is ignored above.
        return START_NOT_STICKY;
    }

    public void handleIntent(Intent intent) {
        if (ACTION_DISCONNECT.equals(intent.getAction())) {
            disconnect();
            if (intent.getBooleanExtra(EXTRA_STOP, false)) {
                stopSelf();
            }
        }
    }

    /**
     * Starts a session, ending a running one first. config is the configuration as the client
     * stored it (server_processed_configuration, CipherUtils-encrypted); the process rejects one
     * without a remote line.
     */
    public void startConnection(String name, String config, String username, String password) {
        // The old process's final CORE_THREAD_INACTIVE is dropped once pauseController changes, so
        // its receiver, tun and foreground state must be released here. Without this, they would
        // leak.
        if (active) {
            pauseController.stop();
            endSession();
        }
        handler.removeCallbacks(pendingRunnable);
        serverName = name;
        gamingOnly = vpnPrefs.getBoolean("server_is_gaming", false);
        logEntries.clear();
        bytesIn = bytesOut = connectedAt = 0;
        connected = paused = false;
        String text;
        try {
            text = CipherUtils.decrypt(config);
        } catch (Exception e) {
            // An undecryptable config becomes empty text. It has no remote line, so the process
            // constructor rejects it and the catch below reports CORE_THREAD_ERROR.
            text = "";
        }
        Reports reports = new Reports();
        try {
            pauseController = new OpenVpnProcess(text, username, password, reports);
        } catch (IllegalArgumentException e) {
            // The name ends in _ERROR, so this becomes an error-level lastStatus. active is still
            // false, so no notification is shown.
            handler.post(() -> event("CORE_THREAD_ERROR", e.getMessage(), true));
            return;
        }
        reports.process = pauseController;
        active = true;
        // Started as well as bound, so the session outlives the screens that bound.
        startService(new Intent(this, OpenVPNService.class));
        // startForeground must come after active is set, so that later events refresh this
        // notification.
        startForeground(NOTIFICATION_ID, buildNotification());
        networkReceiver = new NetworkStateReceiver(this);
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // RECEIVER_NOT_EXPORTED exists from API 33. It keeps other apps from sending to this
        // receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(networkReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(networkReceiver, filter);
        }
        pauseController.start();
    }

    public void disconnect() {
        if (active) {
            // This only asks the process to stop. The session is torn down when its
            // CORE_THREAD_INACTIVE arrives.
            pauseController.stop();
        }
    }

    public void pause() {
        if (active && !paused) {
            pauseController.pause("user");
        }
    }

    public void resume() {
        if (active && paused) {
            pauseController.resume();
        }
    }

    /** The current state, or null before any session. */
    public ServiceStatus getStatus() {
        return status;
    }

    /**
     * Hands one process's reports to the main thread while it is the session's process; those of a
     * process a restart ended (its last DISCONNECTED and CORE_THREAD_INACTIVE) are dropped.
     */
    private final class Reports implements OpenVpnProcess.Callback {
        OpenVpnProcess process;

        private void post(Runnable report) {
            handler.post(() -> {
                // After endSession pauseController is null, so no process's reports arrive until
                // the next start. A restarted session's old process is likewise ignored.
                if (process == pauseController) {
                    report.run();
                }
            });
        }

        @Override
        public void onLog(String line) {
            post(() -> log(line));
        }

        @Override
        public void onEvent(String name, String info, boolean error) {
            post(() -> event(name, info == null ? "" : info, error));
        }

        @Override
        public void onTraffic(long in, long out) {
            post(() -> {
                bytesIn = in;
                bytesOut = out;
            });
        }
    }

    public void log(String line) {
        StringHolder chunk = new StringHolder();
        // Each chunk carries its own newline, so screens can append chunks directly.
        chunk.value = line + "\n";
        logBuffer.addLast(chunk);
        // logBuffer keeps the newest LOG_LIMIT chunks. logEntries is unbounded but is cleared at
        // each session start.
        if (logBuffer.size() > LOG_LIMIT) {
            logBuffer.removeFirst();
        }
        logEntries.add(line);
        for (Object listener : listeners) {
            if (listener instanceof VpnEventListener l) {
                l.onStringChanged(chunk);
            } else if (listener instanceof AppBaseActivity screen) {
                screen.onLogReceived(chunk);
            }
        }
    }

    public void event(String name, String info, boolean error) {
        // Every event is also logged. An empty info gives just "EVENT: NAME".
        log("EVENT: " + name + (info.isEmpty() ? "" : " " + info));
        int res = 0, flags = 0, level = 0;
        switch (name) {
            case "CORE_THREAD_ACTIVE" -> res = R.string.core_thread_active;
            case "CORE_THREAD_INACTIVE" -> res = R.string.core_thread_inactive;
            // res stays 0, so the ASSIGN_IP report replaces status with no text.
            case "ASSIGN_IP" -> establishTun();
            case "CONNECTED" -> {
                res = R.string.connected;
                flags = ServiceStatus.FLAG_RESET_UI;
                level = 1;
                connected = true;
                paused = false;
                // connectedAt is reset only by startConnection. The notification timer counts from
                // the first connect across reconnects and resumes.
                if (connectedAt == 0) {
                    connectedAt = SystemClock.elapsedRealtime();
                }
                // Removing before posting keeps exactly one refresh loop running.
                handler.removeCallbacks(statusRunnable);
                handler.post(statusRunnable);
            }
            case "PAUSE" -> {
                res = R.string.pause;
                level = 1;
                connected = false;
                paused = true;
                handler.removeCallbacks(statusRunnable);
            }
            case "RECONNECTING" -> connected = false;
            case "DISCONNECTED" -> {
                res = R.string.disconnected;
                flags = ServiceStatus.FLAG_RESET_UI;
                level = 1;
                connected = false;
            }
            case "INFO" -> res = R.string.info_msg;
            case "WARN" -> res = R.string.warn_msg;
            case "TAP_NOT_SUPPORTED" -> res = R.string.tap_not_supported;
            case "TUN_IFACE_CREATE" -> res = R.string.tun_iface_create;
            case "TUN_PROP_ERROR" -> res = R.string.tun_prop_error;
            default -> {
            }
        }
        // Error level applies to flagged events, any *_ERROR name, TUN_IFACE_CREATE and
        // TAP_NOT_SUPPORTED.
        if (error || name.endsWith("_ERROR") || res == R.string.tun_iface_create || res == R.string.tap_not_supported) {
            flags |= ServiceStatus.FLAG_ERROR | ServiceStatus.FLAG_RESET_UI;
            level = 2;
        }
        // Info, warning and error reports go to lastStatus with an expiry of now + 60 s. Only the
        // other reports replace status, so an error never overwrites the state.
        boolean message = res == R.string.info_msg || res == R.string.warn_msg || (flags & ServiceStatus.FLAG_ERROR) != 0;
        ServiceStatus report = new ServiceStatus(name, res, flags, level, info,
                message ? SystemClock.elapsedRealtime() + MESSAGE_LIFETIME_MS : 0);
        if (message) {
            lastStatus = report;
        } else {
            status = report;
        }
        for (Object listener : listeners) {
            if (listener instanceof VpnEventListener l) {
                l.onStatusChanged(report);
            } else if (listener instanceof AppBaseActivity screen) {
                screen.onServiceStatus(report);
            }
        }
        // Listeners get the INACTIVE report first. endSession then clears active, so the
        // notification is not posted again after stopForeground removed it.
        if ("CORE_THREAD_INACTIVE".equals(name)) {
            endSession();
        } else if (active) {
            showNotification();
        }
    }

    /**
     * Builds the tun interface with the per-app rules. Without a VPN grant (and under Robolectric)
     * establish() gives null; the session then goes on without a device.
     */
    public void establishTun() {
        // A repeated ASSIGN_IP, for example after reconnecting, replaces the device instead of
        // leaving a second one open.
        closeTun();
        try {
            AppFilterVpnBuilder builder = new AppFilterVpnBuilder(this);
            builder.setSession(serverName)
                    .addAddress(OpenVpnProcess.ASSIGNED_IP, 24)
                    .addRoute("0.0.0.0", 0)
                    .addDnsServer("8.8.8.8");
            // excludeRoute exists only from API 33. Older devices ignore exclude_ips.
            if (Build.VERSION.SDK_INT >= 33) {
                // The addresses of the exclude_ips setting (separated by semicolons) stay outside the tunnel.
                for (String ip : prefs.getString("exclude_ips", "").split(";")) {
                    if (ip.isBlank()) continue;
                    // A malformed entry throws IllegalArgumentException. The catch below turns it
                    // into a TUN_IFACE_CREATE error, and the tunnel is not established.
                    InetAddress address = InetAddresses.parseNumericAddress(ip.trim());
                    // Each entry excludes one host: 4 bytes * 8 = /32 for IPv4, 16 * 8 = /128 for
                    // IPv6.
                    builder.excludeRoute(new IpPrefix(address, address.getAddress().length * 8));
                }
            }
            tun = builder.establish();
        } catch (RuntimeException e) {
            // This runs inside event("ASSIGN_IP"), so the error report reaches listeners before
            // the ASSIGN_IP report that triggered it.
            event("TUN_IFACE_CREATE", String.valueOf(e.getMessage()), true);
            return;
        }
        if (tun == null) {
            log("tun interface not established (no VPN permission)");
        }
    }

    private void endSession() {
        // This guard makes endSession idempotent. Calling unregisterReceiver twice for the same
        // receiver throws IllegalArgumentException.
        if (!active) {
            return;
        }
        active = connected = paused = false;
        // Clearing this makes Reports drop everything the ended process still sends.
        pauseController = null;
        handler.removeCallbacks(statusRunnable);
        closeTun();
        unregisterReceiver(networkReceiver);
        networkReceiver = null;
        stopForeground(true);
        // The service stops itself after IDLE_STOP_MS unless a new session starts first.
        handler.postDelayed(pendingRunnable, IDLE_STOP_MS);
    }

    private void closeTun() {
        if (tun != null) {
            try {
                tun.close();
            } catch (IOException ignored) {
            }
            tun = null;
        }
    }

    public void showNotification() {
        getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, buildNotification());
    }

    public Notification buildNotification() {
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= 26) {
            // Re-creating an existing channel does not add a new one. This runs on every rebuild,
            // once a second while connected.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "VPN connection",
                    NotificationManager.IMPORTANCE_LOW));
        }
        NotificationBuilder builder = new NotificationBuilder(this, CHANNEL_ID);
        builder.notification.icon = AppHelper.getAppIconResId(this, "drawable");
        builder.contentTitle = serverName;
        if (connected) {
            builder.contentText = "Connected \u2022 \u2193 " + AppHelper.formatBytes(bytesIn) + " \u2191 "
                    + AppHelper.formatBytes(bytesOut) + " \u2022 "
                    + AppHelper.formatHoursMinutesSeconds((SystemClock.elapsedRealtime() - connectedAt) / 1000);
        } else {
            builder.contentText = paused ? "Paused" : "Connecting\u2026";
        }
        builder.contentIntent = PendingIntent.getActivity(this, 0, AppHelper.createLauncherIntent(this),
                PendingIntent.FLAG_IMMUTABLE);
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.addAction(R.drawable.ic_close, AppHelper.createNotificationIntent(this, "DISCONNECT_VPN"), "Disconnect");
        if (paused) {
            builder.addAction(R.drawable.ic_power_on, AppHelper.createNotificationIntent(this, "RESUME_VPN"), "Resume");
        } else if (connected) {
            builder.addAction(R.drawable.ic_power_off, AppHelper.createNotificationIntent(this, "PAUSE_VPN"), "Pause");
        }
        return builder.build();
    }

    @Override
    public void onRevoke() {
        // Cleanup follows when the process reports CORE_THREAD_INACTIVE.
        disconnect();
        super.onRevoke();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(pendingRunnable);
        if (active) {
            // endSession runs directly because the service is going away. The process's later
            // reports are dropped once pauseController is null.
            pauseController.stop();
            endSession();
        }
        super.onDestroy();
    }
}
