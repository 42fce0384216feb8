/*
 * Base activity for the VPN main screen: it binds to OpenVPNService, turns the service's raw log
 * lines and status objects into readable log entries and connection-state calls, and copies the
 * chosen server and payload from decoded resource JSON into shared preferences. Most connection
 * behaviour runs only when the concrete subclass also implements ConnectionStateListener, which
 * receives the states this class derives. initializeMain must run first, because it assigns
 * vpnPrefs, appPrefs and the views that most other methods read. Periodic work runs as runnables
 * posted to main-looper handlers; the status, maintenance and blocked-app runnables are removed
 * before each repost. The preference PKEY_21 is shared between methods: -1 reads as idle, and
 * values from 0 up count the reconnect retries left.
 */
package net.alrolin.openvpn;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Browser;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.AppConstant;
import app.AppHelper;
import app.UpgradeProActivity;
import app.VIPAccessControlActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdBannerView;
import unnamed.AdEventListener3;
import unnamed.AdEventTracker;
import unnamed.AdLoadCallback;
import unnamed.AdRequestBuilder;
import unnamed.AdViewBase;
import unnamed.ActivityAdLoadCallback;
import unnamed.ActivityCallback;
import unnamed.ActivityHandler;
import unnamed.ActivityResultContract;
import unnamed.ActivityRunnable;
import unnamed.ActivityTracker;
import unnamed.AdsInitCallback;
import unnamed.AppLifecycle;
import unnamed.Assertions;
import unnamed.AsyncResult;
import unnamed.BackPressedCallback;
import unnamed.CipherUtils;
import unnamed.ComponentProvider;
import unnamed.ComponentRegistry;
import unnamed.ConnectionStateListener;
import unnamed.ConnectionTestTask;
import unnamed.ConsentComponent;
import unnamed.ConsentInfo;
import unnamed.ConsentManager;
import unnamed.ConsentRequestTask;
import unnamed.DialogClickHandler;
import unnamed.DialogClickListener;
import unnamed.DialogShowListener;
import unnamed.DrawerListener;
import unnamed.ErrorListener;
import unnamed.ExitDialogListener;
import unnamed.InstalledAppsLoader;
import unnamed.InterstitialAdLoader;
import unnamed.LifecycleState;
import unnamed.ListenerRegistry;
import unnamed.LogAdapter;
import unnamed.LogBuffer;
import unnamed.MainExecutor;
import unnamed.NotificationBuilder;
import unnamed.NotificationChannelUtil;
import unnamed.NotificationHelper;
import unnamed.NotificationStyle;
import unnamed.PauseClickListener;
import unnamed.PermissionHelper;
import unnamed.PrefsUtil;
import unnamed.RegisteredService;
import unnamed.RegistryComponent;
import unnamed.ResourceHolder;
import unnamed.ResourceStore;
import unnamed.ResourceUpdateTask;
import unnamed.ResultLauncher;
import unnamed.ReviewServiceClient;
import unnamed.ServiceStateListener;
import unnamed.ServiceStatus;
import unnamed.StringFormatter;
import unnamed.StringHolder;
import unnamed.TaskCompleteListener;
import unnamed.TextJoiner;
import unnamed.TierClickListener;
import unnamed.TopicSubscription;
import unnamed.TrafficCounter;
import unnamed.TrafficSnapshot;
import unnamed.UiTask;
import unnamed.UpdateStatusListener;
import unnamed.ViewClickListener;
import unnamed.VisibilityToggleListener;
import unnamed.WarningDialogAction;
import unnamed.WhatsNewClickListener;

import xyz.eutvpn.app.R;

/**
 * Abstract screen base that subclasses extend; several methods check at run time whether the
 * subclass is a ConnectionStateListener and do nothing otherwise, so a subclass without that
 * interface gets logging and dialogs but no connection-state handling.
 */
public abstract class OpenVPNBaseActivity extends AppBaseActivity {

    /**
     * Implemented in the native library that the static block loads when this class initialises,
     * so the library is in place before any of these three methods can be called.
     */
    public static native String getParams(Context context, boolean forHttpUrl);

    public static native String getServerHealthStatusHost();

    public static native String getResourcesUpdateVersionHost();

    static {
        // Runs once at class initialisation; if the library cannot be found the class fails to
        // initialise with UnsatisfiedLinkError and none of its code, native or not, can be used.
        System.loadLibrary("keys");
    }

    /**
     * Set to 4 by handleServiceStatus when a warning message arrives; when a later connected
     * status comes with autostart active, the value 4 is replaced by autostartMode instead of
     * posting the delayed action.
     */
    public int startMode = 1;
    /**
     * Any value other than 1 marks an autostart run for handleServiceStatus; it is reset to 1 when
     * a connection completes and the autostart_finish_on_connect preference is off.
     */
    public int autostartMode = 1;
    /**
     * Guard read and set in one step by initAds, so ads are set up at most once per activity even
     * though initAds is reached from both consent and non-consent branches of initializeMain.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    /**
     * Static and possibly null; trackActivity checks it before use, so activities are simply not
     * tracked until some other code assigns it.
     */
    public static ActivityTracker activityTracker;
    public ResultLauncher activityResultLauncher;
    public ConsentManager consentManager;
    public SwipeRefreshLayout swipeRefresh;
    public DrawerLayout drawer;
    public TextView appVersionView, bytesInView, bytesOutView, durationView, deviceIpView;
    public ListView logList;
    public LogAdapter logAdapter;
    public LinearLayout logWrapper, clearLogsButton, pingButton, troubleshootingButton, connectionStatsView, appNameWrapper;
    public ImageView flavorView, gamepadWrapper, repairPrivateWrapper;
    public SharedPreferences appPrefs, vpnPrefs;
    public ResourceStore resourceStore;
    public View scrimView;
    public LinearLayout mainAdsWrapper;
    public AdBannerView bannerAd;
    public AlertDialog whatsNewDialog;
    public ResourceHolder resourceHolder;
    /**
     * All five handlers post to the main looper, so every runnable here runs on the UI thread and
     * may touch views; separate handlers let each group be cancelled without disturbing the
     * others.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final Handler timerHandler = new Handler(Looper.getMainLooper());
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Two listener instances told apart only by the integer passed with this activity.
     */
    public final ServiceStateListener connectionListener = new ServiceStateListener(this, 0);
    public final ServiceStateListener disconnectListener = new ServiceStateListener(this, 1);
    /**
     * Kept as a single instance so scheduleBlockedAppCheck can remove a pending post of it before
     * posting again, keeping at most one queued check.
     */
    public final ActivityRunnable blockedAppCheck = new ActivityRunnable(this, 3);
    /**
     * Single instance posted on mainHandler by scheduleMaintenanceAlert, which removes it first so
     * repeated calls never stack polls.
     */
    public final ActivityRunnable maintenanceCheck = new ActivityRunnable(this, 4);
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled from AppHelper.getVersionCode in initializeMain, so it is 0 until that method runs.
     */
    public int sessionCounter = 0;
    public boolean adsShown = false;
    public AlertDialog pendingDialog = null;
    /**
     * Held between calls so showHostChecker can skip building a second dialog while this one is
     * still showing.
     */
    public AlertDialog hostCheckerDialog = null;
    public AlertDialog secondaryDialog = null;
    /**
     * Replaced with a new runnable each time handleLogLine schedules a reconnect after a timeout
     * or a proxy redirect; runs on retryHandler after the retry_interval delay.
     */
    public Runnable retryReconnectTask;
    /**
     * Removed from delayHandler at the start of startServerCheck; removeCallbacks accepts a null
     * runnable, so this is harmless while unassigned.
     */
    public Runnable pendingServerCheck;
    /**
     * Posted by refreshDeviceIp and removed by cancelStatusRefresh; both use this same instance so
     * cancellation finds the queued post.
     */
    public final ActivityRunnable statusRefreshTask = new ActivityRunnable(this, 5);

    /**
     * Register this activity in the tracker if the process is in the foreground.
     */
    public static void trackActivity(Activity activity) {
        // compareTo returning zero or more means the process lifecycle is at STARTED or later, so
        // background calls register nothing.
        if (AppLifecycle.instance.registry.state.compareTo(LifecycleState.STARTED) >= 0
                && activityTracker != null) {
            activityTracker.track(activity);
        }
    }

    @Override
    public final void drainServiceLogs() {
        // Replays what the bound service already knows, for a screen that attaches after the
        // service has been running: first the current status, then the remembered last status,
        // then every buffered log line.
        if (this instanceof ConnectionStateListener listener) {
            // Replay the cached status, then the pending status if it has not expired.
            boolean active = isConnected();
            ServiceStatus cached = vpnService != null ? vpnService.getStatus() : null;
            if (cached != null) {
                // Replay flag true and silent flag true, so handleServiceStatus forces a state
                // update and skips dialogs and the onConnected callback that a live status would
                // trigger.
                handleServiceStatus(cached, true, active, true);
            } else {
                // With no status cached, the listener still gets a state call; 0x10000 is the same
                // bit handleServiceStatus adds on replayed statuses.
                listener.updateConnectionState(0x10000, active);
            }
            // The last status is kept only while its timestamp is 0 or not yet passed on the
            // elapsedRealtime clock; for example a timestamp of 5000 is replayed at 4000 ms uptime
            // and dropped at 6000 ms.
            ServiceStatus pending = vpnService != null && vpnService.lastStatus != null
                    && (vpnService.lastStatus.timestamp == 0
                        || SystemClock.elapsedRealtime() <= vpnService.lastStatus.timestamp)
                    ? vpnService.lastStatus : null;
            if (pending != null) {
                handleServiceStatus(pending, true, active, true);
            }
        }
        ArrayDeque<StringHolder> buffer = vpnService != null ? vpnService.logBuffer : null;
        if (buffer != null) {
            // Buffered entries are joined before splitting because one line can be spread over
            // several entries; for example entries "EVENT: RES" and "OLVE\n" become one line
            // "EVENT: RESOLVE".
            StringBuilder allLogs = new StringBuilder();
            for (StringHolder holder : buffer) {
                allLogs.append(holder.value);
            }
            // Text without any newline is not processed at all, so a buffer holding one
            // unterminated line yields no log entries; when a newline exists, split also passes on
            // the text after the last one.
            if (allLogs.toString().contains("\n")) {
                for (String line : allLogs.toString().split("\n")) {
                    handleLogLine(line);
                }
            }
        }
    }

    public final void logMessage(String message) {
        // Blank messages and any message containing "Host:" are dropped; everything else goes into
        // the shared LogBuffer tied to this activity.
        if (!message.trim().isEmpty() && !message.contains("Host:")) {
            LogBuffer.append(this, message);
        }
    }

    /**
     * Removes the pending device IP refresh, which stops the one-second loop started by
     * refreshDeviceIp.
     */
    public final void cancelStatusRefresh() {
        mainHandler.removeCallbacks(statusRefreshTask);
    }

    public final void showHostChecker() {
        // The layout is inflated on every call, even when an existing dialog is still showing and
        // the new views are thrown away.
        View dialogLayout = getLayoutInflater().inflate(R.layout.host_checker, null);
        TextInputEditText mipc_host = dialogLayout.findViewById(R.id.mipc_host);
        TextInputEditText mipc_proxy = dialogLayout.findViewById(R.id.mipc_proxy);
        CheckBox no_proxy_switch = dialogLayout.findViewById(R.id.no_proxy_switch);
        TextInputEditText mipc_proxy_port = dialogLayout.findViewById(R.id.mipc_proxy_port);
        Spinner request_method = dialogLayout.findViewById(R.id.request_method);
        LinearLayout proxy_wrapper = dialogLayout.findViewById(R.id.proxy_wrapper);
        CheckBox auto_recheck_ip_address = dialogLayout.findViewById(R.id.auto_recheck_ip_address);
        LinearLayout mipc_loader = dialogLayout.findViewById(R.id.mipc_loader);
        TextView progress_message = dialogLayout.findViewById(R.id.progress_message);
        TextView mipc_ip = dialogLayout.findViewById(R.id.mipc_ip);
        // Shows the device's local address and then highlights that same address inside the label
        // in black.
        mipc_ip.setText("Device IP " + AppHelper.getLocalIpAddress());
        AppHelper.highlightText(getColor(R.color.black), mipc_ip, AppHelper.getLocalIpAddress());
        if (hostCheckerDialog == null || !hostCheckerDialog.isShowing()) {
            // The positive button gets no listener here; all fields and the loader are passed to
            // DialogShowListener, which receives them when the dialog is shown.
            hostCheckerDialog = new AlertDialog.Builder(this)
                    .setView(dialogLayout)
                    .setTitle(R.string.host_checker_checker)
                    .setIcon(getDrawable(R.drawable.ic_magic_colored))
                    .setPositiveButton(R.string.check_btn, null)
                    .setNegativeButton(R.string.cancel_btn, null)
                    .setCancelable(false)
                    .create();
            // The no-proxy checkbox drives the proxy wrapper and proxy field through
            // VisibilityToggleListener.
            no_proxy_switch.setOnCheckedChangeListener(new VisibilityToggleListener(proxy_wrapper, mipc_proxy));
            hostCheckerDialog.setOnShowListener(new DialogShowListener(this, request_method, mipc_host, no_proxy_switch, mipc_proxy, mipc_proxy_port, progress_message,
                    mipc_ip, mipc_loader, dialogLayout, auto_recheck_ip_address));
            // show() can throw BadTokenException when the activity window is no longer valid; the
            // dialog is then dropped without error.
            try {
                hostCheckerDialog.show();
            } catch (WindowManager.BadTokenException ignored) {
            }
        }
    }

    /**
     * Returns false when it finds an installed app marked for forced uninstall (and disconnects
     * and shows an uninstall prompt), and true otherwise; scheduleBlockedAppCheck keeps polling
     * only on true.
     */
    public final boolean checkBlockedApps() {
        JSONObject result = ResourceStore.getObject(getString(R.string.resources_blocked_app));
        try {
            // The resource's data field is decoded with CipherUtils before parsing; each array
            // entry needs a name, a forced-uninstall flag and a package name, and a missing field
            // aborts the whole scan through the JSONException branch.
            JSONArray data = new JSONArray(CipherUtils.decode(result.getString(getString(R.string.data))));
            for (int i = 0; i < data.length(); ++i) {
                String app = data.getJSONObject(i).getString("name");
                Boolean fu = data.getJSONObject(i).getBoolean(getString(R.string.forced_uninstall));
                String module = data.getJSONObject(i).getString(getString(R.string.package_name));
                if (fu.equals(true)) {
                    boolean installed = false;
                    try {
                        // getApplicationInfo throws when the package is not installed, so reaching
                        // the next line means it is present.
                        getPackageManager().getApplicationInfo(module, 0);
                        installed = true;
                    } catch (Exception ignored) {
                    }
                    if (installed) {
                        // The VPN is disconnected before the prompt appears, so the connection is
                        // already down while the user decides.
                        AppHelper.disconnectVpn(this, true);
                        new AlertDialog.Builder(this)
                                .setTitle(R.string.app)
                                .setIcon(AppHelper.getAppIconResId(this, getString(R.string.drawable)))
                                .setMessage(Html.fromHtml(getString(R.string.pls_uninstall) + app + getString(R.string.whilst_using)
                                        + vpnPrefs.getString("server_name", "") + getString(R.string.consider_threat), Html.FROM_HTML_MODE_LEGACY))
                                .setPositiveButton(R.string.uninstall_btn, new DialogClickHandler(0, this, module))
                                .setNegativeButton(getString(R.string.cancel_btn), new DialogClickListener(10))
                                .setCancelable(false)
                                .show()
                                .getButton(AlertDialog.BUTTON_NEGATIVE)
                                .setTextColor(getColor(R.color.primaryDark));
                        // Stops at the first installed match; later entries in the array are not
                        // checked on this pass.
                        return false;
                    }
                }
            }
        } catch (JSONException e) {
            // Unreadable or incomplete resource JSON counts as no blocked app, so polling
            // continues.
            return true;
        }
        return true;
    }

    /**
     * Confirmation before disconnecting; acts only for ConnectionStateListener subclasses, and
     * reads the service status once to decide the pause button label.
     */
    public final void showDisconnectDialog() {
        if (this instanceof ConnectionStateListener listener) {
            ServiceStatus status = vpnService != null ? vpnService.getStatus() : null;

        AlertDialog.Builder disconnect_warning = new AlertDialog.Builder(this)
                .setMessage(R.string.are_you_sure)
                .setCancelable(false)
                .setPositiveButton(R.string.disconnect_btn, new DialogClickHandler(1, this, listener))
                .setNegativeButton(R.string.cancel_btn, new DialogClickListener(13));
        // The neutral pause button is added only when PKEY_22 is set.
        if (vpnPrefs.getBoolean("PKEY_22", false)) {
            disconnect_warning.setNeutralButton(R.string.pause_btn, new PauseClickListener(this, status, listener, 0));
        }
        AlertDialog alert = disconnect_warning.show();
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.primaryDark));
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getColor(R.color.warning));
        Button pauseCancelBtn = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
        if (pauseCancelBtn != null) {
            // When the current status is the pause state the neutral button becomes a green resume
            // button; otherwise it keeps the pause label in the warning colour.
            if (status != null && status.statusRes == R.string.pause) {
                pauseCancelBtn.setText(R.string.resume_btn);
                pauseCancelBtn.setTextColor(getColor(R.color.success));
            } else {
                pauseCancelBtn.setTextColor(getColor(R.color.warning));
                pauseCancelBtn.setText(R.string.pause_btn);
            }
        }
        }
    }

    public final void showExitDialog() {
        // Three choices with fixed results: the positive button and minimize go to
        // ExitDialogListener with codes 1 and 2, and cancel only closes the dialog.
        AlertDialog exit_warning = new AlertDialog.Builder(this)
                .setMessage(R.string.exit_msg)
                .setPositiveButton(R.string.yes_btn, new ExitDialogListener(this, 1))
                .setNegativeButton(R.string.cancel_btn, new DialogClickListener(15))
                .setNeutralButton(R.string.minimize_btn, new ExitDialogListener(this, 2))
                .setCancelable(false)
                .show();
        exit_warning.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.primaryDark));
    }

    public final int getSelectedServerIndex() {
        // Reads the index saveServer writes last; 2 is returned before any server was saved.
        return vpnPrefs.getInt("PKEY_4.1", 2);
    }

    /**
     * Picks credentials by server kind, in fixed precedence: servers whose source matches the ota
     * string or that need authorization read a per-server key built from server_id plus a suffix,
     * private servers use the helper value in lower case, VIP servers use "vpwd", and all others
     * "pwd", each of the last two with a fixed encoded default.
     */
    public final String getPassword() {
        String password;
        if (vpnPrefs.getString("server_source", "").equals(getString(R.string.ota)) || vpnPrefs.getBoolean(getString(R.string.prefs_authorize), false)) {
            password = vpnPrefs.getString(StringFormatter.buildKey(vpnPrefs.getString("server_id", "")).append(getString(R.string.vpn_pass)).toString(), "");
        } else if (vpnPrefs.getBoolean("server_is_private", false)) {
            password = AppHelper.getPrivatePassword(this).toLowerCase();
        } else if (vpnPrefs.getBoolean("server_is_vip", false)) {
            password = vpnPrefs.getString("vpwd", "m/2xnOKz9vpkrPVb0+QNdDDg6sJ0XK3XR37a/d/zoz0=:WDFALy8hITdYMyxfLSh8TQ==");
        } else {
            password = vpnPrefs.getString("pwd", "m/2xnOKz9vpkrPVb0+QNdDDg6sJ0XK3XR37a/d/zoz0=:WDFALy8hITdYMyxfLSh8TQ==");
        }
        return password;
    }

    public final String getPrivateKey() {
        String privateKey;
        // Only the ota source reads a per-server key; every other source shares the "private_key"
        // entry and its encoded default.
        if (vpnPrefs.getString("server_source", "").equals(getString(R.string.ota))) {
            privateKey = vpnPrefs.getString(StringFormatter.buildKey(vpnPrefs.getString("server_id", "")).append(getString(R.string.vpn_private_key)).toString(), "");
        } else {
            privateKey = vpnPrefs.getString("private_key", "tNKlngBphg0YPkS5ijSXRwxgGU5jVv0GlotzK1oeh4Q=:WDFALy8hITdYMyxfLSh8TQ==");
        }
        return privateKey;
    }

    /**
     * Suffix precedence is PRO, then VIP, then Secret, and only one suffix is added; a server
     * named "Tokyo" with both PRO and VIP flags shows "Tokyo (PRO)".
     */
    public final String getServerDisplayName() {
        String name = vpnPrefs.getString("server_name", "");
        boolean isProServer = vpnPrefs.getString("server_publish_app_package", "FREE").equals("PRO");
        boolean isVipServer = vpnPrefs.getBoolean("server_is_vip", false);
        boolean isPrivateServer = vpnPrefs.getBoolean("server_is_private", false);
        if (isProServer) return TextJoiner.append(name, " (PRO)");
        if (isVipServer) return TextJoiner.append(name, " (VIP)");
        if (isPrivateServer) return TextJoiner.append(name, " (Secret)");
        return name;
    }

    public final String getVersionName() {
        String serverAppVersion;
        try {
            JSONObject data = ResourceStore.getJson(getString(R.string.resources_server));
            // The regex strips leading whitespace, dots and digits, so "2.0.1-rc" becomes "-rc"
            // and "1.2.3" becomes an empty string.
            serverAppVersion = data.getString(getString(R.string.version_name)).replaceAll("^[\\s.\\d]+", "");
        } catch (JSONException ignored) {
            // A missing resource or missing field gives "pub".
            serverAppVersion = "pub";
        }
        return serverAppVersion;
    }

    /**
     * Follows the same precedence as getPassword; VIP and regular servers fall back to the literal
     * text "null", not a null reference.
     */
    public final String getUsername() {
        String username;
        if (vpnPrefs.getString("server_source", "").equals(getString(R.string.ota)) || vpnPrefs.getBoolean(getString(R.string.prefs_authorize), false)) {
            username = vpnPrefs.getString(StringFormatter.buildKey(vpnPrefs.getString("server_id", "")).append(getString(R.string.vpn_user)).toString(), "");
        } else if (vpnPrefs.getBoolean("server_is_private", false)) {
            username = AppHelper.getPrivateUsername(this).toLowerCase();
        } else if (vpnPrefs.getBoolean("server_is_vip", false)) {
            username = vpnPrefs.getString("vun", "null");
        } else {
            username = vpnPrefs.getString("un", "null");
        }
        return username;
    }

    // Main
    public final void initializeMain() {
        ResultLauncher updateLauncher = registerForActivityResult(new ActivityResultContract(2),
                new Assertions(11));
        // ResourceHolder ties together the launcher, a handler and a status listener through its
        // numbered references; firstRef is cast to ReviewServiceClient below and in onResume and
        // onDestroy.
        resourceHolder = new ResourceHolder(this);
        resourceHolder.thirdRef = updateLauncher;
        resourceHolder.secondRef = new ActivityHandler(13, this);
        UpdateStatusListener statusListener = new UpdateStatusListener(resourceHolder);
        resourceHolder.fourthRef = statusListener;
        ReviewServiceClient client = (ReviewServiceClient) resourceHolder.firstRef;
        // The client's lock is taken before its registry's lock; onDestroy removes the same
        // listener with the same lock order, which keeps the two paths from deadlocking each
        // other.
        synchronized (client) {
            ListenerRegistry registry = client.listenerRegistry;
            synchronized (registry) {
                registry.logger.log("registerListener");
                registry.listeners.add(statusListener);
                registry.refresh();
            }
        }
        // Both callbacks run on MainExecutor, so results reach the holder on the UI thread.
        AsyncResult infoTask = ((ReviewServiceClient) resourceHolder.firstRef).fetchInfo();
        infoTask.addSuccessListener(MainExecutor.INSTANCE, new TaskCompleteListener(resourceHolder, 0));
        infoTask.addFailureListener(MainExecutor.INSTANCE, new ErrorListener(22, resourceHolder));
        Intent launchIntent = new Intent(this, OpenVPNService.class);
        launchIntent.setAction("net.alrolin.openvpn.BIND");
        // BIND_AUTO_CREATE starts the service if it is not running; the binding lasts until
        // disconnectOnClose unbinds it.
        bindService(launchIntent, serviceConnection, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
        activityResultLauncher = registerForActivityResult(new ActivityResultContract(1),
                new ActivityCallback(this));
        // findViewById needs the content view set before this method runs; otherwise these fields
        // stay null and later calls fail on them.
        appVersionView = findViewById(R.id.app_version);
        flavorView = findViewById(R.id.app_flavor);
        swipeRefresh = findViewById(R.id.swipe_main_container);
        drawer = findViewById(R.id.drawer);
        deviceIpView = findViewById(R.id.device_ip);
        clearLogsButton = findViewById(R.id.clear_logs_btn);
        logWrapper = findViewById(R.id.log_wrapper);
        logList = findViewById(R.id.log);
        durationView = findViewById(R.id.duration);
        bytesInView = findViewById(R.id.bytes_in);
        bytesOutView = findViewById(R.id.bytes_out);
        pingButton = findViewById(R.id.ping_btn);
        troubleshootingButton = findViewById(R.id.troubleshooting_btn);
        appNameWrapper = findViewById(R.id.app_name_wrapper);
        connectionStatsView = findViewById(R.id.connectionStats);
        gamepadWrapper = findViewById(R.id.gamepad_wrapper);
        repairPrivateWrapper = findViewById(R.id.repair_private_wrapper);
        scrimView = findViewById(R.id.scrimView);
        // The returned label is not used here.
        AppHelper.getVersionLabelFull(this);
        sessionCounter = AppHelper.getVersionCode(this);
        appPrefs = getSharedPreferences(PrefsUtil.getPrefsName(this), Context.MODE_PRIVATE);
        // Almost every other method reads vpnPrefs, so they must not run before this assignment.
        vpnPrefs = AppHelper.getPreferences(this);
        // Each topic pair is set with opposite second arguments, 0 and 1: pro mode gives the pro
        // topic 0 and the pub topic 1, other modes the reverse, and the ads-tier topic gets 0 only
        // when ads are on.
        FirebaseMessaging.getInstance().h.k(new TopicSubscription(getString(R.string.fcm_topic), 0));
        if (AppHelper.isProMode(this)) {
            FirebaseMessaging.getInstance().h.k(new TopicSubscription(getString(R.string.fcm_topic_pro), 0));
            FirebaseMessaging.getInstance().h.k(new TopicSubscription(getString(R.string.fcm_topic_pub), 1));
        } else {
            FirebaseMessaging.getInstance().h.k(new TopicSubscription(getString(R.string.fcm_topic_pub), 0));
            FirebaseMessaging.getInstance().h.k(new TopicSubscription(getString(R.string.fcm_topic_pro), 1));
        }
        if (!AppHelper.isNoAdsMode(this)) {
            FirebaseMessaging.getInstance().h.k(new TopicSubscription(getString(R.string.fcm_topic_ads_tier), 0));
        } else {
            FirebaseMessaging.getInstance().h.k(new TopicSubscription(getString(R.string.fcm_topic_ads_tier), 1));
        }
        // The registry must be initialised before getInstance is asked for the component; prepare
        // then runs before the service lookup.
        ComponentRegistry.initialize(this);
        RegistryComponent registryComponent = (RegistryComponent) ComponentRegistry.getInstance()
                .get(RegistryComponent.class);
        registryComponent.container.prepare();
        registryComponent.container.get(RegisteredService.class);
        // With the gdpr flag set, a consent request runs on the component's executor and ads start
        // here only when consent already allows requests; without the flag ads start at once.
        if (vpnPrefs.getBoolean("gdpr", false)) {
            ConsentInfo requestConfig = new ConsentInfo(19);
            consentManager = (ConsentManager) ((ComponentProvider) ConsentComponent.get(this).managerProvider).create();
            ActivityCallback successListener = new ActivityCallback(this);
            Assertions failureListener = new Assertions(12);
            // The requested flag is set under the manager's lock, and the request time is queued
            // in its history before the task runs.
            synchronized (consentManager.lock) {
                consentManager.requested = true;
            }
            ((Queue) consentManager.history.queueRef.get()).add(System.currentTimeMillis());
            ConsentComponent consentComponent = consentManager.component;
            ConsentRequestTask requestTask = new ConsentRequestTask(consentComponent, this, requestConfig,
                    successListener, failureListener, 9, false);
            ((Executor) consentComponent.executor).execute(requestTask);
            if (consentManager.canRequestAds()) {
                initAds();
            }
        } else {
            initAds();
        }
        ImageView tierImage = findViewById(R.id.tier_img);
        int tierDrawable, tierColor;
        String tierName;
        // The product key picks one of four tiers, each with an icon and colour; any key not among
        // the three constants counts as Free. onResume repeats this mapping.
        if (AppHelper.getProductKey(this).equals("EUTVPNNOADSPROHASHMAGICKEY")) {
            tierName = "Advanced PRO";
            tierDrawable = R.drawable.tier_advanced;
            tierColor = R.color.warning;
        } else if (AppHelper.getProductKey(this).equals("EUTVPNNOADSHASHMAGICKEY")) {
            tierName = "Intermediate PRO";
            tierDrawable = R.drawable.tier_intermediate;
            tierColor = R.color.primary;
        } else if (AppHelper.getProductKey(this).equals("EUTVPNPROHASHMAGICKEY")) {
            tierName = "Basic PRO";
            tierDrawable = R.drawable.tier_basic;
            tierColor = R.color.danger;
        } else {
            tierName = "Free";
            tierDrawable = R.drawable.tier_default;
            tierColor = R.color.white;
        }
        tierImage.setImageDrawable(getDrawable(tierDrawable));
        appNameWrapper.setOnClickListener(new TierClickListener(this, tierName, tierDrawable, tierColor));
        resourceStore = new ResourceStore(this);
        // The adapter shows LogBuffer.entries directly, so entries appended through LogBuffer
        // appear in this list.
        logAdapter = new LogAdapter(R.layout.logs_item, this, LogBuffer.entries);
        logList.setAdapter(logAdapter);
        LogBuffer.listener = new ActivityCallback(this);
        LogBuffer.bind(this);
        appVersionView.setText(AppHelper.getVersionWithBuild(this));
        flavorView.setImageResource(R.drawable.ic_google_alt);
        swipeRefresh.setColorSchemeColors(getColor(R.color.danger));
        swipeRefresh.setProgressBackgroundColorSchemeColor(getColor(R.color.dark));
        swipeRefresh.setOnRefreshListener(new ActivityCallback(this));
        pingButton.setOnClickListener(new ViewClickListener(this, 1));
        troubleshootingButton.setOnClickListener(new ViewClickListener(this, 2));
        clearLogsButton.setOnClickListener(new ViewClickListener(this, 3));
        gamepadWrapper.setOnClickListener(new ViewClickListener(this, 4));
        repairPrivateWrapper.setOnClickListener(new ViewClickListener(this, 5));
        // Registers the back handler against this activity's lifecycle so it is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this));
    }

    /**
     * Appends a log entry and may open the log drawer; with ads enabled it first scans a hosts
     * file, and a line containing the ad-host marker disconnects the VPN, shows a notice and
     * returns without logging.
     */
    public final void logLineAndShowPanel(String log, boolean update) {
        if (!AppHelper.isNoAdsMode(this)) {
            try {
                BufferedReader buffReader = new BufferedReader(new InputStreamReader(new FileInputStream(AppConstant.etcHostsString)));
                String line;
                while ((line = buffReader.readLine()) != null) {
                    if (line.contains(AppConstant.admobString)) {
                        AppHelper.disconnectVpn(this, true);
                        new AlertDialog.Builder(this)
                                .setTitle(getResources().getString(R.string.app))
                                .setIcon(AppHelper.getAppIconResId(this, getString(R.string.drawable)))
                                .setMessage(R.string.ads_notice_with_icon)
                                .setPositiveButton(R.string.okay_btn, new DialogClickListener(11))
                                .setNegativeButton(R.string.dismiss_btn, new DialogClickListener(12))
                                .show()
                                .getButton(AlertDialog.BUTTON_NEGATIVE)
                                .setTextColor(getColor(R.color.primaryDark));
                        return;
                    }
                }
            } catch (IOException ignored) {
            }
        }
        LogBuffer.append(this, log);
        // The drawer opens only when the auto-open preference (default on) and the update argument
        // are both true and it is currently closed; every other case posts ActivityRunnable code 7
        // after 100 ms instead.
        if (appPrefs.getBoolean("auto_open_logs_panel", true) && update) {
            if (!drawer.isDrawerOpen(logWrapper)) {
                setConnectionStatsVisible(true);
                // A new drawer listener is added on each call that opens the drawer.
                drawer.addDrawerListener(new DrawerListener(this, 1));
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(this, 7), 100);
            }
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(this, 7), 100);
        }
    }

    public final void initAds() {
        // getAndSet returns the old value, so the second and later calls return here; the flag is
        // set even when the instanceof check below fails.
        if (adsInitialized.getAndSet(true)) return;
        if (this instanceof ConnectionStateListener listener) {
            // Starts the mobile ads SDK before the banner is created and loaded.
            MobileAds.a(this, new AdsInitCallback(1));
            bannerAd = new AdBannerView(this);
            bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
            listener.configureAdView(bannerAd);
            FrameLayout adsWrapper = findViewById(R.id.ads_wrapper);
            adsWrapper.addView(bannerAd);
            mainAdsWrapper = findViewById(R.id.main_ads_wrapper);
            // In no-ads mode the banner is still added to the layout but hidden, and neither the
            // interstitial nor the banner loads.
            if (AppHelper.isNoAdsMode(this)) {
                bannerAd.setVisibility(View.GONE);
            } else {
                if (AppHelper.isProMode(this)) {
                    // Pro users who still see ads have PKEY_26 reset to 0.
                    vpnPrefs.edit().putLong("PKEY_26", 0).apply();
                }
                new AdEventTracker(this);
                String interstitialId = getString(R.string.interstitial_ad_unit_id);
                AdRequestBuilder adRequest = new AdRequestBuilder(0);
                // The interstitial and the banner each get their own request builder.
                InterstitialAdLoader.load(this, interstitialId,
                        new AdLoadCallback(adRequest),
                        new ActivityAdLoadCallback(this));
                AdViewBase adView = bannerAd;
                AdRequestBuilder adRequest2 = new AdRequestBuilder(0);
                adView.loadAd(new AdLoadCallback(adRequest2));
                bannerAd.setAdListener(new AdEventListener3(this));
            }
        }
    }

    public final void setConnectionStatsVisible(boolean visible) {
        // The drawer opens on every call; the argument only decides whether the connection stats
        // section inside it is shown.
        deviceIpView.setText("Device IP: " + AppHelper.getLocalIpAddress());
        drawer.openDrawer(logWrapper);
        if (visible) connectionStatsView.setVisibility(View.VISIBLE);
        else connectionStatsView.setVisibility(View.GONE);
    }

    /**
     * Maps one raw service log line to at most one readable message; checks run top to bottom and
     * the first match wins, so a line matching two patterns is handled by the earlier one.
     */
    public final void handleLogLine(String logLine) {
        if (logLine.contains("EVENT: CORE_THREAD_ACTIVE")) {
            logMessage("VPN started");
        } else if (logLine.contains("EVENT: RESOLVE")) {
            logMessage("Resolving DNS name");
        } else if (logLine.contains("EVENT: WAIT_PROXY")) {
            logMessage("Waiting for proxy server");
        } else if (logLine.contains("TO PROXY:")) {
            logMessage("Injecting HTTP payload");
        } else if (logLine.contains("EVENT: PAUSE")) {
            logMessage("Pausing (waiting for network)");
        } else if (logLine.contains("EVENT: RESUME")) {
            logMessage("Resuming after pause");
        } else if (logLine.contains("EVENT: RECONNECTING")) {
            logMessage("Reconnecting...");
        } else if (logLine.contains("FROM PROXY: HTTP/1.1 200 Connection established")) {
            logMessage("HTTP connection established");
        } else if (logLine.contains("FROM PROXY: HTTP/1.1 200 WS Connection established")) {
            logMessage("HTTP WS connection established");
        } else if (logLine.contains("HTTP/1.1 101 Switching Protocols WS OpenVPN")) {
            logMessage("HTTP WS Switching Protocols");
        } else if (logLine.contains("SSL Handshake")) {
            logMessage("SSL handshaking");
        } else if (logLine.contains("EVENT: GET_CONFIG")) {
            logMessage("Pulling settings from server");
        } else if (logLine.contains("EVENT: ASSIGN_IP")) {
            logMessage("Assigning server IP address");
        } else if (logLine.contains("EVENT: CONNECTED")) {
            int ipStart = logLine.indexOf("("), ipEnd = logLine.indexOf(")");
            String clientIP = (ipStart >= 0 && ipEnd > ipStart) ? logLine.substring(ipStart + 1, ipEnd) : "";
            clientIP = (clientIP.matches("\\d{1,3}(\\.\\d{1,3}){3}")) ? clientIP : "0.0.0.0";
            vpnPrefs.edit().putString("PKEY_28", clientIP).apply();
            logMessage("<span style='color: #51bb75'><b>Connected</b></span>");
            logMessage("Tunneling started");
            // Private servers also log their stored expiration text when it is set.
            if (vpnPrefs.getBoolean("server_is_private", false)) {
                String secretExpiration = vpnPrefs.getString("secret_expiration", "");
                if (!secretExpiration.isEmpty()) LogBuffer.append(this, secretExpiration);
            }
            String serverMessage = vpnPrefs.getString("message", "");
            if (!serverMessage.isEmpty()) {
                try {
                    JSONArray messages = new JSONArray(serverMessage);
                    // The "message" preference holds a JSON array, and one entry picked at random
                    // is logged; malformed JSON logs nothing.
                    if (messages.length() > 0) LogBuffer.append(this, messages.get(new Random().nextInt(messages.length())).toString());
                } catch (JSONException ignored) {
                }
            }
        } else if (logLine.contains("EVENT: CONNECTION_TIMEOUT")) {
            logMessage("<span style='color: #8c698a'>Connection timeout</span>");
            logMessage("Reconnecting...");
            // The delay comes from the retry_interval preference as a string, 500 ms by default;
            // text that is not an integer makes parseInt throw.
            retryHandler.removeCallbacks(retryReconnectTask = new ActivityRunnable(this, 7));
            retryHandler.postDelayed(retryReconnectTask,
                    Integer.parseInt(appPrefs.getString(getString(R.string.retry_interval), String.valueOf(500))));
        } else if (logLine.contains("EVENT: DISCONNECTED") && isIdle()) {
            logMessage("<span style='color: #8c698a'><b>Disconnected</b></span>");
            logMessage("Tunneling stopped");
        } else if (logLine.contains("EVENT: CORE_THREAD_INACTIVE") && isIdle()) {
            logMessage("VPN stopped");
        } else if (logLine.contains("Contacting " + CipherUtils.decode(vpnPrefs.getString("server_ip", "")))) {
            logMessage("Contacting server");
        } else if (logLine.contains("Transport Error: DNS resolve error")) {
            logMessage("<span style='color: #8c698a'>" + getString(R.string.DNS_RESOLVE_ERROR) + "</span>");
        } else if (logLine.contains("EVENT: TRANSPORT_ERROR") && logLine.contains("NETWORK_RECV_ERROR") && !logLine.contains("trans=TO_DISCONNECTED")) {
            logMessage("<span style='color: #8c698a'>" + getString(R.string.NETWORK_RECV_ERROR) + "</span>");
        } else if (logLine.contains("EVENT: TRANSPORT_ERROR") && logLine.contains("NETWORK_EOF_ERROR") && !logLine.contains("trans=TO_DISCONNECTED")) {
            logMessage("<span style='color: #8c698a'>" + getString(R.string.NETWORK_EOF_ERROR) + "</span>");
        } else if (logLine.contains("FROM PROXY: HTTP/1.0 302 Moved Temporarily") || logLine.contains("FROM PROXY: HTTP/1.1 302 Found")) {
            if (logLine.contains("FROM PROXY: HTTP/1.0 302 Moved Temporarily")) {
                logMessage("<span style='color: #8c698a'>" + getString(R.string.HTTP_302_MOVED_TEMP) + "</span>");
                logMessage("Toggle \u2708\ufe0f airplane mode");
            } else {
                logMessage("<span style='color: #f7a41e'>" + getString(R.string.HTTP_302_FOUND) + "</span>");
                logMessage("Wait for the connection to \ud83c\udfc6 establish");
            }
            // PKEY_21 counts down once per redirect: at 3 the log shows "3 retries left", 2 is
            // stored and a retry is scheduled; at 0 the VPN disconnects; a negative value, such as
            // -1 while idle, disconnects as interrupted.
            if (vpnPrefs.getInt("PKEY_21", 0) >= 1) {
                int retries = vpnPrefs.getInt("PKEY_21", 1);
                logMessage("Reconnecting... " + retries + " retries left");
                vpnPrefs.edit().putInt("PKEY_21", retries - 1).apply();
                retryHandler.removeCallbacks(retryReconnectTask = new ActivityRunnable(this, 7));
                retryHandler.postDelayed(retryReconnectTask,
                        Integer.parseInt(appPrefs.getString(getString(R.string.retry_interval), String.valueOf(500))));
            } else if (vpnPrefs.getInt("PKEY_21", 0) == 0) {
                logMessage("0 retries left, disconnecting...");
                if (!drawer.isDrawerOpen(logWrapper)) {
                    // With the drawer closed the disconnect waits one second in ActivityRunnable
                    // code 0; with it open it happens at once.
                    new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(this, 0), 1000);
                } else {
                    AppHelper.disconnectVpn(this, false);
                }
            } else {
                logMessage("Interrupted, disconnecting...");
                AppHelper.disconnectVpn(this, false);
            }
        } else if (logLine.contains("HTTP proxy status code: 501")) {
            logMessage("<span style='color: #8c698a'>" + getString(R.string.HTTP_PROXY_501) + "</span>");
        } else if (logLine.contains("EVENT: AUTH_FAILED") || logLine.contains("EVENT: PEM_PASSWORD_FAIL") || logLine.contains("CREDS_ERROR")) {
            logMessage("<span style='color: #8c698a'>" + getString(R.string.AUTHENTICATION_FAILED) + "</span>");
            if (!drawer.isDrawerOpen(logWrapper)) {
                // Same split as above: a one-second delayed runnable when the drawer is closed, an
                // immediate disconnect when it is open; private servers also get a second delayed
                // runnable.
                new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(this, 1), 1000);
            } else {
                AppHelper.disconnectVpn(this, false);
            }
            if (vpnPrefs.getBoolean("server_is_private", false)) {
                new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(this, 2), 1000);
            }
        } else if (logLine.contains(getString(R.string.http_proxy_unexpected_eof))) {
            logMessage("<span style='color: #8c698a'>" + getString(R.string.HTTP_PROXY_UNEXPECTED_EOF) + "</span>");
        } else if (logLine.contains(getString(R.string.tun_prop_error))) {
            logMessage("<span style='color: #8c698a'>" + getString(R.string.TUN_PROP_ERROR) + "</span>");
        } else if (logLine.contains("CORE_THREAD_ERROR")) {
            logMessage("<span style='color: #8c698a'>" + getString(R.string.UNEXPECTED_ERROR) + "</span>");
            // A core thread error always disconnects, whatever the retry count.
            AppHelper.disconnectVpn(this, false);
        }
    }

    public final void openUpgradePage() {
        // Opens the upgrade screen only with a network, otherwise shows a connection error toast.
        if (AppHelper.isNetworkAvailable(this)) {
            startActivity(new Intent(this, UpgradeProActivity.class));
        } else {
            Toast.makeText(this, R.string.error_connection_msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns a service status into a listener call, optional dialogs or a browser launch, and
     * autostart handling; replay marks cached statuses, isActive is the connection state, and
     * isSilent suppresses dialogs and onConnected.
     */
    public final void handleServiceStatus(ServiceStatus status, boolean replay, boolean isActive, boolean isSilent) {
        if (this instanceof ConnectionStateListener listener) {
            int rawFlags = status.flags;
            // Bit 8 in the flags marks a reset; for a replay or reset while neither the activity
            // nor the service reports an active session, the listener is told the session ended.
            if ((replay || (rawFlags & 8) != 0) && !isActive && (vpnService == null || !vpnService.active)) {
                // A reset with no session running (a rejected or ended one): the screen shows the ended state.
                listener.onDisconnected(false);
            } else if (replay || (rawFlags & 8) != 0) {
                // Otherwise a replay or reset pushes its flags with bit 0x10000 set; for example
                // flags 8 go out as 0x10008.
                listener.updateConnectionState(rawFlags | 0x10000, isActive);
            } else if (status.statusRes == R.string.core_thread_active && vpnPrefs.getInt("PKEY_21", -1)
                    == Integer.parseInt(appPrefs.getString(getString(R.string.max_retries), String.valueOf(100)))) {
                listener.updateConnectionState(rawFlags, true);
            } else if (status.statusRes == R.string.core_thread_inactive && isIdle()) {
                // The session is over: the screen shows the ended state; the service needs no DISCONNECT.
                listener.onDisconnected(false);
            }
            if (status.statusRes == R.string.info_msg) {
                if (status.message.startsWith("OPEN_URL:")) {
                    // substring(9) drops the nine characters of "OPEN_URL:" and trim removes the
                    // space after it.
                    Uri openUri = Uri.parse(status.message.substring(9).trim());
                    String scheme = openUri.getScheme();
                    // Only http or https addresses with a non-empty host are opened, and only when
                    // some activity can handle the intent, so resolveActivity avoids
                    // ActivityNotFoundException.
                    if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                            && openUri.getHost() != null && !openUri.getHost().isEmpty()) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, openUri);
                        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        browserIntent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
                        if (browserIntent.resolveActivity(getPackageManager()) != null) startActivity(browserIntent);
                    }
                }
            } else if (status.statusRes == R.string.tap_not_supported) {
                if (!isSilent) {
                    showMessageDialog(loadString(R.string.tap_unsupported_title), loadString(R.string.tap_unsupported_error), null);
                }
            } else if (status.statusRes == R.string.tun_iface_create) {
                if (!isSilent) {
                    showMessageDialog(loadString(R.string.tun_ko_title), loadString(R.string.tun_ko_error), null);
                }
            } else if (status.statusRes == R.string.warn_msg) {
                // Setting startMode to 4 lets the connected branch below know a warning dialog is
                // up.
                startMode = 4;
                showMessageDialog(loadString(R.string.warning_title), status.message, new WarningDialogAction(this, this, 0));
            }
            // onConnected fires only for a live connected status with level 1 or more; replays are
            // silent and skip it.
            if (status.level >= 1 && status.statusRes == R.string.connected) {
                if (!isSilent) listener.onConnected();
            }
            if (status.statusRes == R.string.connected && autostartMode != 1) {
                // With autostart active and finish-on-connect on, the method returns before the
                // traffic update and the pause handling below.
                if (vpnPrefs.getBoolean("autostart_finish_on_connect", false)) {
                    if (startMode == 4) {
                        startMode = autostartMode;
                    } else {
                        new Handler(Looper.getMainLooper()).postDelayed(new WarningDialogAction(this, this, 1), 1000);
                    }
                    return;
                } else {
                    autostartMode = 1;
                }
            }
            // Refreshes the traffic counters on every status that reaches this point.
            updateTrafficStats();
            if (status.statusRes == R.string.pause) {
                // A pause sets the retry state to -1 and stops the IP refresh loop.
                listener.setRetries(-1);
                cancelStatusRefresh();
            }
        }
    }

    public final boolean isIdle() {
        // Idle means PKEY_21 is -1, which is also the default when the key is missing.
        return vpnPrefs.getInt("PKEY_21", -1) == -1;
    }

    public final void refreshDeviceIp() {
        // Removing the task first keeps at most one refresh queued, so repeated calls never
        // multiply the one-second loop.
        cancelStatusRefresh();
        deviceIpView.setText("Device IP: " + AppHelper.getLocalIpAddress());
        mainHandler.postDelayed(statusRefreshTask, 1_000);
    }

    /** Swaps the port on the remote and port lines only; leaves the configuration as is when a port is unknown. */
    static String replacePort(String config, String from, String to) {
        if (from.isEmpty() || to.isEmpty()) {
            return config;
        }
        // Only lines starting with "remote host" or "port" are changed, and the lookahead keeps
        // longer numbers intact: replacing "1194" with "443" turns "remote vpn 1194" into "remote
        // vpn 443" but leaves "remote vpn 11940" and "proto 1194" alone.
        return config.replaceAll("(?m)^((?:remote[ \\t]+\\S+|port)[ \\t]+)" + Pattern.quote(from) + "(?!\\d)",
                "$1" + Matcher.quoteReplacement(to));
    }

    /**
     * Copies one payload entry from the decoded filtered list into preferences, field by field; a
     * missing field stops the copy and leaves the earlier fields written.
     */
    public final void savePayload(int position) {
        try {
            JSONArray payloads = new JSONArray(CipherUtils.decode(ResourceStore.getObject(getString(R.string.filtered_payload)).getString(getString(R.string.data))));
            vpnPrefs.edit().putString("payload_name", payloads.getJSONObject(position).getString("name")).apply();
            vpnPrefs.edit().putString("payload_host", payloads.getJSONObject(position).getString("host")).apply();
            vpnPrefs.edit().putString("payload_special_host", payloads.getJSONObject(position).getString("special_host")).apply();
            vpnPrefs.edit().putString("payload_resolved_special_host", payloads.getJSONObject(position).getString("resolved_host")).apply();
            vpnPrefs.edit().putString("payload_method", payloads.getJSONObject(position).getString("method")).apply();
            vpnPrefs.edit().putString("payload_details", payloads.getJSONObject(position).getString("details")).apply();
            vpnPrefs.edit().putString("payload_network_code", payloads.getJSONObject(position).getString("network_code")).apply();
            vpnPrefs.edit().putString("payload_network_country_code", payloads.getJSONObject(position).getString("network_country_code")).apply();
            // The stored index is never below 1: position 0 is saved as 1.
            vpnPrefs.edit().putInt("PKEY_5.1", Math.max(position, 1)).apply();
        } catch (JSONException ignored) {
        }
    }

    /**
     * Copies one server entry into preferences field by field; because the index is written last,
     * a missing field leaves getSelectedServerIndex pointing at the previous server.
     */
    public final void saveServer(int position) {
        try {
            JSONArray servers = new JSONArray(CipherUtils.decode(ResourceStore.getObject(getString(R.string.filtered_server)).getString(getString(R.string.data))));
            vpnPrefs.edit().putString("server_id", servers.getJSONObject(position).getString("server_id")).apply();
            vpnPrefs.edit().putString("server_key", servers.getJSONObject(position).getString("server_key")).apply();
            vpnPrefs.edit().putString("server_type", servers.getJSONObject(position).getString("type")).apply();
            vpnPrefs.edit().putString("server_name", servers.getJSONObject(position).getString("name")).apply();
            vpnPrefs.edit().putString("server_host", servers.getJSONObject(position).getString("host")).apply();
            vpnPrefs.edit().putString("server_continent", servers.getJSONObject(position).getString("continent")).apply();
            vpnPrefs.edit().putString("server_code", servers.getJSONObject(position).getString("code")).apply();
            vpnPrefs.edit().putString("server_ip", servers.getJSONObject(position).getString("s_ip")).apply();
            vpnPrefs.edit().putString("server_country", servers.getJSONObject(position).getString("country")).apply();
            vpnPrefs.edit().putString("server_latitude", servers.getJSONObject(position).getString("latitude")).apply();
            vpnPrefs.edit().putString("server_longitude", servers.getJSONObject(position).getString("longitude")).apply();
            vpnPrefs.edit().putString("server_configuration", servers.getJSONObject(position).getString("configuration")).apply();
            vpnPrefs.edit().putString("server_ovpn_port", servers.getJSONObject(position).getString("ovpn_port")).apply();
            vpnPrefs.edit().putString("server_ovpn_udp_port", servers.getJSONObject(position).getString("ovpn_udp_port")).apply();
            vpnPrefs.edit().putString("server_ssl_port", servers.getJSONObject(position).getString("ssl_port")).apply();
            vpnPrefs.edit().putString("server_v2ray_vless_port", servers.getJSONObject(position).getString("v2ray_vless_port")).apply();
            vpnPrefs.edit().putString("server_ovpn_ws_port", servers.getJSONObject(position).getString("ws_openvpn_port")).apply();
            vpnPrefs.edit().putBoolean("server_allow_torrent", servers.getJSONObject(position).getBoolean("allow_torrent")).apply();
            vpnPrefs.edit().putBoolean("server_unmetered", servers.getJSONObject(position).getBoolean("unmetered")).apply();
            vpnPrefs.edit().putString("server_source", servers.getJSONObject(position).getString("source")).apply();
            vpnPrefs.edit().putString("server_proxy_ip", servers.getJSONObject(position).getString("r_ip")).apply();
            vpnPrefs.edit().putString("server_proxy_port", servers.getJSONObject(position).getString("r_port")).apply();
            vpnPrefs.edit().putString("server_privoxy", servers.getJSONObject(position).getString("privoxy")).apply();
            vpnPrefs.edit().putString("server_percentage_connected", servers.getJSONObject(position).getString("percentage_connected")).apply();
            vpnPrefs.edit().putString("server_status", servers.getJSONObject(position).getString("status")).apply();
            vpnPrefs.edit().putBoolean("server_sleeping", servers.getJSONObject(position).getBoolean("sleeping")).apply();
            vpnPrefs.edit().putBoolean("server_is_gaming", servers.getJSONObject(position).getBoolean("is_gaming")).apply();
            vpnPrefs.edit().putBoolean("server_is_vip", servers.getJSONObject(position).getBoolean("is_vip")).apply();
            vpnPrefs.edit().putBoolean("server_is_private", servers.getJSONObject(position).getBoolean("is_private")).apply();
            vpnPrefs.edit().putString("server_publish_app_package", servers.getJSONObject(position).getString("publish_app_package")).apply();
            vpnPrefs.edit().putString("server_speedtest_page", servers.getJSONObject(position).getString("speedtest_page")).apply();
            // The flag is cleared first so a server without the encrypted-key markers never keeps
            // the previous server's value.
            vpnPrefs.edit().putBoolean("server_private_key_encrypt", false).apply();
            String config = CipherUtils.decode(servers.getJSONObject(position).getString("configuration"));
            // server_source was written above with apply(), which updates the in-memory
            // preferences at once, so this check reads the new server's source.
            if (!config.isEmpty() && (config.contains(getString(R.string.encrypted_pk)) || config.contains(getString(R.string.encrypted_pk_rsa))) &&
                    vpnPrefs.getString("server_source", "").equals(getString(R.string.ota))) {
                vpnPrefs.edit().putBoolean("server_private_key_encrypt", true).apply();
            }
            vpnPrefs.edit().putInt("PKEY_4.1", position).apply();
        } catch (JSONException ignored) {
        }
    }

    public final void updateTrafficStats() {
        // Nothing updates while disconnected, so the last values stay on screen.
        if (isConnected()) {
            TrafficSnapshot metrics = currentTraffic();
            InstalledAppsLoader loader = InstalledAppsLoader.getInstance();
            TrafficCounter counter;
            // The counter reference is read under the loader's lock; its setters are called after
            // the lock is released.
            synchronized (loader) {
                counter = loader.counter;
            }
            counter.setBytesIn(metrics.bytesIn);
            counter.setBytesOut(metrics.bytesOut);
            // Zero durations and byte counts of 1000 or less leave the previous text; for example
            // 800 bytes in keeps the old label.
            if (metrics.duration > 0) durationView.setText(AppHelper.formatHoursMinutesSeconds(metrics.duration));
            if (metrics.bytesIn > 1_000) bytesInView.setText(AppHelper.formatBytes(metrics.bytesIn));
            if (metrics.bytesOut > 1_000) bytesOutView.setText(AppHelper.formatBytes(metrics.bytesOut));
        }
    }

    public final void showTierDialog(int icon, int color, String tier) {
        String tier_m = "Tier: " + tier;
        String pro_expiration = vpnPrefs.getString("pro_expiration", "");
        // Expiration is added only for paid tiers with a stored date, giving "Tier: Basic PRO" on
        // one line and the expiration on the next.
        if (!tier.equals("Free") && !pro_expiration.isEmpty()) {
            tier_m = StringFormatter.joinParts(tier_m, "\nExpiration: ", pro_expiration);
        }
        AppHelper.showSnackbar(this, icon, color, tier_m, false);
    }

    public final void startServerCheck(Context context, View view, TextInputEditText mipc_host, Spinner request_method, TextInputEditText mipc_proxy,
                          TextInputEditText mipc_proxy_port, CheckBox auto_recheck_ip_address, CheckBox no_proxy_switch,
                          LinearLayout mipcLoader, TextView progressMessage, TextView mipc_ip, Button positive) {
        // Removes any pending server check before the new task starts.
        delayHandler.removeCallbacks(pendingServerCheck);
        ConnectionTestTask serverCheckTask = new ConnectionTestTask(this, context, view, mipc_host, request_method, mipc_proxy, mipc_proxy_port, auto_recheck_ip_address, no_proxy_switch,
                mipcLoader, progressMessage, mipc_ip, positive);
        serverCheckTask.execute();
        // After 10 seconds a UiTask runs with the same task and views; each call posts its own
        // one, and these are not cancelled here.
        new Handler(Looper.getMainLooper()).postDelayed(new UiTask(this, serverCheckTask, positive, mipcLoader, mipc_ip, 0), 10000);
    }

    @Override
    public final void onLogReceived(StringHolder logItem) {
        // Like drainServiceLogs, an item without a newline is ignored; otherwise each line goes to
        // handleLogLine.
        if (logItem.value.contains("\n")) {
            for (String line : logItem.value.split("\n")) {
                handleLogLine(line);
            }
        }
    }

    /**
     * Polls once a second and sends one alert when the current time matches one of the four daily
     * slots. Sending the alert ends the polling, because nothing is reposted after it, and so does
     * the setting reading "disabled".
     */
    public final void scheduleMaintenanceAlert() {
        mainHandler.removeCallbacks(maintenanceCheck);
        // When the preference reads "disabled", returns after the removal above, which ends the
        // polling.
        if (appPrefs.getString("server_routine_self_maintenance_notification", "").equals("disabled")) return;
        // Changes the default time zone for the whole process, not only for this method.
        TimeZone.setDefault(TimeZone.getTimeZone(getString(R.string.asia_manila_timezone)));
        Calendar date_curr = Calendar.getInstance();
        Calendar date_1 = Calendar.getInstance();
        // set() changes the date, hour and minute only, so each slot keeps the seconds and
        // milliseconds of its own getInstance call.
        date_1.set(date_1.get(Calendar.YEAR), date_1.get(Calendar.MONTH), date_1.get(Calendar.DATE), 23, 55);
        Calendar date_2 = Calendar.getInstance();
        date_2.set(date_2.get(Calendar.YEAR), date_2.get(Calendar.MONTH), date_2.get(Calendar.DATE), 5, 55);
        Calendar date_3 = Calendar.getInstance();
        date_3.set(date_3.get(Calendar.YEAR), date_3.get(Calendar.MONTH), date_3.get(Calendar.DATE), 11, 55);
        Calendar date_4 = Calendar.getInstance();
        date_4.set(date_4.get(Calendar.YEAR), date_4.get(Calendar.MONTH), date_4.get(Calendar.DATE), 17, 55);
        List<Calendar> dates = new ArrayList<>();
        dates.add(date_1);
        dates.add(date_2);
        dates.add(date_3);
        dates.add(date_4);
        for (Calendar date_at : dates) {
            // compareTo compares full timestamps down to the millisecond.
            if (date_curr.compareTo(date_at) == 0) {
                String title = getString(R.string.server_maintenance_alert_title);
                // The announced hour is the slot hour plus one: slot 5 reads "06:00" and slot 23
                // reads "24:00".
                String message = getResources().getString(R.string.app) + " servers will conduct routine self-maintenance in " + String.format("%02d", date_at.get(Calendar.HOUR_OF_DAY) + 1) + ":00 for about two (2) minutes. Please be guided accordingly. Thank you!";
                // Unset preference means "server_maintenance"; the value also becomes the suffix
                // of the channel id.
                String channelType = getSharedPreferences(PrefsUtil.getPrefsName(this), Context.MODE_PRIVATE)
                        .getString("server_routine_self_maintenance_notification", "server_maintenance");
                String channelId = StringFormatter.join("net.alrolin.openvpn.NOTIFICATION.", channelType);
                NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
                Uri soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
                // Each channel type resets different channels on API 26 and up; "pst" and
                // "server_maintenance" use bundled sounds referenced by numeric resource id, and
                // any other value keeps the default notification sound.
                switch (channelType) {
                    case "system":
                        if (Build.VERSION.SDK_INT >= 26) {
                            NotificationChannelUtil.resetSystemChannel(notificationManager);
                            NotificationChannelUtil.resetAlertChannel(notificationManager);
                        }
                        break;
                    case "pst":
                        if (Build.VERSION.SDK_INT >= 26) {
                            NotificationChannelUtil.resetCustomChannel(notificationManager);
                            NotificationChannelUtil.resetAlertChannel(notificationManager);
                        }
                        soundUri = Uri.parse("android.resource://" + getPackageName() + "/2131820548");
                        break;
                    case "server_maintenance":
                        if (Build.VERSION.SDK_INT >= 26) {
                            NotificationChannelUtil.resetCustomChannel(notificationManager);
                            NotificationChannelUtil.resetMaintenanceChannel(notificationManager);
                        }
                        soundUri = Uri.parse("android.resource://" + getPackageName() + "/2131820549");
                        break;
                    default:
                        break;
                }
                NotificationBuilder builder = new NotificationBuilder(this, channelId);
                int icon = AppHelper.getAppIconResId(this, "drawable");
                Notification notification = builder.notification;
                notification.icon = icon;
                builder.contentTitle = NotificationBuilder.limitLength(title);
                builder.contentText = NotificationBuilder.limitLength(message);
                NotificationStyle style = new NotificationStyle(0);
                style.bigText = NotificationBuilder.limitLength(message);
                builder.setStyle(style);
                builder.color = getColor(R.color.danger);
                notification.when = new Date().getTime();
                builder.setFlag(16, false);
                if (Build.VERSION.SDK_INT >= 26) {
                    // A fresh request code from the shared counter keeps this PendingIntent
                    // separate from earlier ones, which otherwise could be matched and reused.
                    builder.contentIntent = PendingIntent.getActivity(this, AppHelper.counter.incrementAndGet(),
                            AppHelper.createLauncherIntent(this), PendingIntent.FLAG_IMMUTABLE);
                    AudioAttributes attributes = new AudioAttributes.Builder().setContentType(2).setUsage(6).build();
                    // From API 26 sound and vibration come from the channel, so they are set on
                    // the channel and the channel is registered; older versions set them on the
                    // notification below.
                    NotificationChannel channel = NotificationChannelUtil.newChannel(channelId);
                    NotificationChannelUtil.enableLights(channel);
                    channel.setSound(soundUri, attributes);
                    NotificationChannelUtil.enableVibration(channel);
                    // The pattern alternates off and on durations in milliseconds, starting with a
                    // wait.
                    channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(channel);
                    }
                } else {
                    builder.priority = 1;
                    builder.setSound(soundUri);
                    notification.vibrate = new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L};
                    notification.defaults = 4;
                    notification.flags |= 1;
                }
                builder.addAction(R.drawable.ic_close, AppHelper.createNotificationIntent(this, "DISMISS_NOTIFICATION"), "Dismiss");
                builder.addAction(R.drawable.ic_notification_off,
                        AppHelper.createNotificationIntent(this, "NEVER_REMIND_SERVER_MAINTENANCE_NOTIFICATION"), "Never remind me again");
                // The fixed id 388 means a new alert replaces an earlier one still shown.
                notificationManager.notify(388, builder.build());
                return;
            }
        }
        // No slot matched, so it checks again in one second.
        mainHandler.postDelayed(maintenanceCheck, 1_000);
    }

    public final void scheduleBlockedAppCheck() {
        mainHandler.removeCallbacks(blockedAppCheck);
        // Reposts only while no blocked app was found; a match ends the polling.
        if (checkBlockedApps()) mainHandler.postDelayed(blockedAppCheck, 1_000);
    }

    public final void disconnectOnClose() {
        // The service listener is removed before unbinding so no status arrives during teardown;
        // vpnService is then nulled, so a second call skips unbindService, which throws when the
        // connection is not bound.
        cancelStatusRefresh();
        if (vpnService != null) {
            vpnService.listeners.remove(this);
            unbindService(serviceConnection);
            vpnService = null;
        }
        // Disconnects only when the disconnect-on-close setting is on; otherwise the service keeps
        // running after unbinding.
        if (appPrefs.getBoolean(getString(R.string.disconnect_app_close), false)) {
            AppHelper.disconnectVpn(this, true);
        }
    }

    /**
     * Launch the VIPAccessControlActivity if network is available.
     */
    public final void openVipAccess() {
        // Opens the VIP screen only with a network; otherwise shows the connection error toast.
        if (AppHelper.isNetworkAvailable(this)) {
            startActivity(new Intent(this, VIPAccessControlActivity.class));
        } else {
            Toast.makeText(this, R.string.error_connection_msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onServiceStatus(ServiceStatus status) {
        // Live statuses are neither replays nor silent, so dialogs and onConnected may fire.
        handleServiceStatus(status, false, isConnected(), false);
    }

    @Override
    public void onDestroy() {
        // Unregisters the listener added in initializeMain with the same client-then-registry lock
        // order; skipped when initializeMain never ran and resourceHolder is null.
        super.onDestroy();
        if (resourceHolder != null) {
            UpdateStatusListener listener = (UpdateStatusListener) resourceHolder.fourthRef;
            if (listener != null) {
                ReviewServiceClient rm = (ReviewServiceClient) resourceHolder.firstRef;
                synchronized (rm) {
                    ListenerRegistry registry = rm.listenerRegistry;
                    synchronized (registry) {
                        registry.logger.log("unregisterListener");
                        registry.listeners.remove(listener);
                        registry.refresh();
                    }
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 69 is the notification permission request sent from onResume, so this runs after
        // the user answers it, granted or not.
        if (requestCode == 69 && this instanceof ConnectionStateListener listener) {
            // The what's-new flag is stored per version name, so it defaults to true again after
            // each version change.
            boolean onceMore = vpnPrefs.getBoolean("PKEY_2" + AppHelper.getVersionName(this), true);
            boolean onceMoreActive = vpnPrefs.getBoolean("PKEY_3", true);
            if (onceMore) {
                if (this instanceof ConnectionStateListener) {
                    // Reads the same PKEY_3 value as onceMoreActive and hands it to the dialog's
                    // button listener.
                    boolean hwid = vpnPrefs.getBoolean("PKEY_3", true);
                    String server_version_name, payload_version_name;
                    try {
                        // A missing resource or field leaves that version name empty in the
                        // changelog.
                        JSONObject server = ResourceStore.getJson("SERVER");
                        server_version_name = server.getString("version_name");
                    } catch (JSONException ignored) {
                        server_version_name = "";
                    }
                    try {
                        JSONObject payload = ResourceStore.getJson("PAYLOAD");
                        payload_version_name = payload.getString("version_name");
                    } catch (JSONException ignored) {
                        payload_version_name = "";
                    }
                    whatsNewDialog = new AlertDialog.Builder(this)
                            .setTitle(R.string.whats_new)
                            .setIcon(AppHelper.getAppIconResId(this, getString(R.string.drawable)))
                            .setMessage(AppHelper.buildChangelog(this, server_version_name, payload_version_name))
                            .setPositiveButton(getString(R.string.okay_btn), new WhatsNewClickListener(this, hwid, listener))
                            .setCancelable(false)
                            .create();
                    whatsNewDialog.show();
                }
            } else if (onceMoreActive) {
                // Without a what's-new dialog, the listener's pending dialog is shown while PKEY_3
                // is set.
                listener.showPendingDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this instanceof ConnectionStateListener listener) {
            // From API 33 the permission is requested once, and the flag in "notification_pref"
            // records that; later resumes without the permission only show the snackbar, and below
            // API 33 only the app-level notification switch is checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                boolean notificationRequested = getSharedPreferences("notification_pref", Context.MODE_PRIVATE)
                        .getBoolean("notification_requested", false);
                if (PermissionHelper.checkPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    if (!notificationRequested) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            PermissionHelper.requestPermission(this,
                                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, 69);
                        }
                        getSharedPreferences("notification_pref", Context.MODE_PRIVATE).edit()
                                .putBoolean("notification_requested", true).apply();
                    } else {
                        AppHelper.showNotificationsDisabledSnackbar(this);
                    }
                } else {
                    if (!new NotificationHelper(this).manager.areNotificationsEnabled()) {
                        AppHelper.showNotificationsDisabledSnackbar(this);
                    }
                }
            } else {
                if (!new NotificationHelper(this).manager.areNotificationsEnabled()) {
                    AppHelper.showNotificationsDisabledSnackbar(this);
                }
            }
            if (AppHelper.isProMode(this)) {
                String pro_expiration = vpnPrefs.getString("pro_expiration", "");
                // Expiration text that does not parse, including an empty string, leaves isExpired
                // false; a parsed date before now counts as expired.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                boolean isExpired = false;
                try {
                    Date expirationDate = format.parse(pro_expiration);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    if (expirationDate != null) {
                        isExpired = expirationDate.before(calendar.getTime());
                    }
                } catch (ParseException ignored) {
                }
                if (isExpired) {
                    // Expiry writes the default product key under the key
                    // String.valueOf(AppConstant.codeVersion), clears PKEY_15 and sets the
                    // version-specific PKEY_1 flag in one edit, then shows a timed progress
                    // dialog.
                    vpnPrefs.edit().putString(String.valueOf(AppConstant.codeVersion), "EUTVPNDEFAULTHASHMAGICKEY").putString("PKEY_15", "").
                            putBoolean("PKEY_1" + AppHelper.getVersionName(this), true).apply();
                    AppHelper.showTimedProgressDialog(this, "Resetting Resources...", null);
                }
            }
            if (!vpnPrefs.getBoolean("PKEY_22", false)) {
                // Unless PKEY_22 is set, each resume resets the listener to state 0 with no active
                // connection.
                listener.updateConnectionState(0, false);
            }
            if (AppHelper.isNetworkAvailable(this) && appPrefs.getBoolean(getString(R.string.resources_update_notification), true)) {
                // The payload resource update check runs on every resume while online and while
                // its notification preference is on, which it is by default.
                new ResourceUpdateTask(this, this, getString(R.string.resources_payload), new ActivityCallback(this)).execute();
            }
            listener.startConnectTask(false, false, false, false);
            Intent intent = getIntent();
            String message = intent.getStringExtra(getString(R.string.intent_msg));
            if (message != null && !message.isEmpty()) {
                // Clearing the extras keeps the toast and tier snackbar from repeating on the next
                // resume of the same intent.
                intent.replaceExtras(new Bundle());
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                int tierDrawable, tierColor;
                String tierName;
                if (AppHelper.getProductKey(this).equals("EUTVPNNOADSPROHASHMAGICKEY")) {
                    tierName = "Advanced PRO";
                    tierDrawable = R.drawable.tier_advanced;
                    tierColor = R.color.warning;
                } else if (AppHelper.getProductKey(this).equals("EUTVPNNOADSHASHMAGICKEY")) {
                    tierName = "Intermediate PRO";
                    tierDrawable = R.drawable.tier_intermediate;
                    tierColor = R.color.primary;
                } else if (AppHelper.getProductKey(this).equals("EUTVPNPROHASHMAGICKEY")) {
                    tierName = "Basic PRO";
                    tierDrawable = R.drawable.tier_basic;
                    tierColor = R.color.danger;
                } else {
                    tierName = "Free";
                    tierDrawable = R.drawable.tier_default;
                    tierColor = R.color.white;
                }
                showTierDialog(tierDrawable, tierColor, tierName);
            }
            // Refreshes the review info on each resume; skipped when initializeMain has not
            // created the holder.
            if (resourceHolder != null) {
                ReviewServiceClient rm = (ReviewServiceClient) resourceHolder.firstRef;
                AsyncResult infoTask = rm.fetchInfo();
                TaskCompleteListener resultListener = new TaskCompleteListener(resourceHolder, 1);
                infoTask.addSuccessListener(MainExecutor.INSTANCE, resultListener);
            }
        }
    }
}
