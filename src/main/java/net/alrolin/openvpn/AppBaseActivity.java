package net.alrolin.openvpn;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.Menu;
import android.view.WindowManager;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.AboutActivity;
import app.AppHelper;
import app.ApplicationActivity;
import app.ConnectionStatusActivity;
import app.ResourcesActivity;
import app.SystemPreferenceBasic;
import app.SystemPreferenceExpert;

import com.google.android.material.navigation.NavigationView;

import unnamed.ActivityResultContract;
import unnamed.BaseActivity;
import unnamed.LocationInfo;
import unnamed.ResultCallback;
import unnamed.ResultLauncher;
import unnamed.ServiceBinder;
import unnamed.ServiceStatus;
import unnamed.StringHolder;
import unnamed.TrafficSnapshot;

import xyz.eutvpn.app.R;

/**
 * Base of the screens that bind OpenVPNService: serviceConnection keeps vpnService while bound
 * and registers the screen for its status and log reports; the traffic snapshot is read from the
 * service. Also the activity-result registration in the app's contract and callback types.
 */
public abstract class AppBaseActivity extends BaseActivity {
    /** The device location last reported, shared by the screens. */
    public static final LocationInfo location = new LocationInfo();

    public OpenVPNService vpnService;
    /** 2 once the service is bound; a client screen's onStart turns it into 3 (bound, started again). */
    public int connectState;
    /** A connection asked for before the service was bound; it starts once the service binds. */
    private Runnable pendingStart;
    /** The latest traffic reading, with speeds since the one before. */
    public TrafficSnapshot trafficStats = new TrafficSnapshot(0, 0, 0, 0, 0);
    private long trafficReadAt;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            vpnService = ((ServiceBinder) binder).service;
            vpnService.listeners.add(AppBaseActivity.this);
            connectState = 2;
            drainServiceLogs();
            if (pendingStart != null) {
                Runnable start = pendingStart;
                pendingStart = null;
                start.run();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            vpnService = null;
        }
    };

    /** Brings a freshly bound screen up to date with what the service already reported. */
    public void drainServiceLogs() {
    }

    public void onServiceStatus(ServiceStatus status) {
    }

    public void onLogReceived(StringHolder logItem) {
    }

    public boolean isServiceConnected() {
        return vpnService != null;
    }

    public boolean isConnected() {
        return vpnService != null && vpnService.connected;
    }

    /**
     * The session's traffic now (the last session's counts, without duration, while none runs),
     * or null while the service is not bound; also updates trafficStats.
     */
    public TrafficSnapshot getTrafficSnapshot() {
        if (vpnService == null) return null;
        long now = SystemClock.elapsedRealtime();
        long seconds = vpnService.active && vpnService.connectedAt > 0 ? Math.max(0, (now - vpnService.connectedAt) / 1000) : 0;
        long in = vpnService.bytesIn;
        long out = vpnService.bytesOut;
        double elapsed = (now - trafficReadAt) / 1000.0;
        double down = trafficReadAt == 0 || elapsed <= 0 ? 0 : Math.max(0, in - trafficStats.bytesIn) / elapsed;
        double up = trafficReadAt == 0 || elapsed <= 0 ? 0 : Math.max(0, out - trafficStats.bytesOut) / elapsed;
        trafficReadAt = now;
        trafficStats = new TrafficSnapshot(seconds, in, out, down, up);
        return trafficStats;
    }

    public TrafficSnapshot currentTraffic() {
        return getTrafficSnapshot();
    }

    public String loadString(int resId) {
        return getString(resId);
    }

    /** A message with an OK button; onOk (may be null) handles the button. */
    public void showMessageDialog(String title, String message, DialogInterface.OnClickListener onOk) {
        if (isFinishing()) {
            return;
        }
        try {
            new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.okay_btn, onOk)
                    .setCancelable(onOk == null)
                    .show();
        } catch (WindowManager.BadTokenException ignored) {
            // The window is gone: the message is skipped.
        }
    }

    /** The client label the session reports: the platform name and the app version. */
    public String toLabel(String platform) {
        return platform + " " + AppHelper.getVersionName(this);
    }

    /**
     * Fills the navigation drawer with the screens reached from it. A pick closes the drawer; the
     * screen then starts from the item's intent unless the screen's own item listener takes it.
     */
    public void setupNavigation() {
        NavigationView navigation = findViewById(R.id.navigationView);
        DrawerLayout drawer = findViewById(R.id.drawer);
        Menu menu = navigation.getMenu();
        menu.clear();
        Class<?> settings = this instanceof OpenVPNExpertClientActivity ? SystemPreferenceExpert.class : SystemPreferenceBasic.class;
        Object[][] items = {
                {"Settings", R.drawable.ic_misc, new Intent(this, settings)},
                {"Applications", R.drawable.ic_filter, new Intent(this, ApplicationActivity.class)},
                {"Resources", R.drawable.ic_restore, new Intent(this, ResourcesActivity.class)},
                {"Connection status", R.drawable.ic_notification, new Intent(this, ConnectionStatusActivity.class)},
                {"Server status", R.drawable.ic_sleeping, AppHelper.createServerStatusIntent(this, AppHelper.getVersionCode(this))},
                {"About", R.drawable.ic_gavel, new Intent(this, AboutActivity.class)},
        };
        for (Object[] item : items) {
            menu.add((String) item[0])
                    .setIcon((int) item[1])
                    .setIntent((Intent) item[2])
                    .setOnMenuItemClickListener(menuItem -> {
                        drawer.closeDrawer(GravityCompat.START);
                        if (menuItem.getIntent().hasExtra(getString(R.string.web_url))) {
                            // The status page marks the server chosen now.
                            menuItem.setIntent(AppHelper.createServerStatusIntent(this, AppHelper.getVersionCode(this)));
                        }
                        return false;
                    });
        }
    }

    /**
     * Starts a session on the service with the configuration the client stored
     * (server_processed_configuration) and the server's credentials; before the service is bound
     * it starts once it binds. The remaining options (protocol, IPv6, timeout, private key
     * password, compression, split tunnel, client label, server info) are already applied to the
     * configuration or are not taken by the service.
     */
    public void connectWithProfile(String name, String config, String protocol, String ipv6, String timeout,
                                   String username, String password, String privateKey, String compression,
                                   String splitTunnel, String label, String serverInfo) {
        Runnable start = () -> vpnService.startConnection(name, config, username, password);
        if (vpnService != null) {
            start.run();
        } else {
            pendingStart = start;
        }
    }

    /** Registers a launch for a result; the callback gets a BatteryRequestResult. */
    public ResultLauncher registerForActivityResult(ActivityResultContract contract, ResultCallback callback) {
        return new ResultLauncher(registerForActivityResult(contract, callback::onResult));
    }
}
