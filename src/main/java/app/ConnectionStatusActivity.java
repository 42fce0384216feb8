/*
 * Shows the live state of the VPN connection for a host passed in as the "host" extra. onCreate
 * binds to OpenVPNService and starts MainScreenHolder and ActivityTask for that host. refreshStats
 * polls once a second, copying the latest traffic snapshot into the shared TrafficCounter and
 * rewriting the duration, speed and total labels. onDestroy cancels the pending refresh, and the
 * refresh menu item restarts the screen for the same host.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import net.alrolin.openvpn.AppBaseActivity;
import net.alrolin.openvpn.OpenVPNService;

import unnamed.ActivityTask;
import unnamed.BannerAdLoader;
import unnamed.BaseTask;
import unnamed.ClickDispatcher;
import unnamed.InstalledAppsLoader;
import unnamed.MainScreenHolder;
import unnamed.TaskRunnable2;
import unnamed.TrafficCounter;
import unnamed.TrafficSnapshot;

import xyz.eutvpn.app.R;

public class ConnectionStatusActivity extends AppBaseActivity {
    /**
     * Main-looper handler used for refreshTask, so each delayed post runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskRunnable2 refreshTask = new TaskRunnable2(8,this);
    public String host;
    public ProgressBar progressBar;
    public LinearLayout mainContent;
    public ImageView flagImage;
    public TextView countryText, latLonText, ipAddressText, durationText,
        downloadSpeedText, uploadSpeedText, uploadTotalText, downloadTotalText, latencyText;

    public static final int initialFlag = 0;

    public final void refreshStats() {
        // Removing any pending post first keeps at most one refreshTask queued, even when
        // refreshStats is called while one is already waiting.
        this.handler.removeCallbacks(refreshTask);

        // When the service isn't connected, the labels are left as they are but the next run is
        // still scheduled, so polling continues until the connection appears.
        if (isServiceConnected()) {
            TrafficSnapshot snapshot = this.getTrafficSnapshot();
            InstalledAppsLoader mgr = InstalledAppsLoader.getInstance();
            TrafficCounter counter;
            // The counter reference is read under the loader's lock; the setters below run after
            // the lock is released.
            synchronized (mgr) {
                counter = (TrafficCounter) mgr.trafficCounter;
            }
            counter.setDownloaded(snapshot.downloaded);
            counter.setUploaded(snapshot.uploaded);
            this.durationText.setText(AppHelper.formatHoursMinutesSeconds(snapshot.duration));
            // Speeds come from trafficStats, while totals and duration come from the snapshot.
            this.uploadSpeedText.setText(AppHelper.formatSpeed(trafficStats.uploadSpeed));
            this.uploadTotalText.setText("of " + AppHelper.formatBytes(snapshot.uploaded));
            this.downloadSpeedText.setText(AppHelper.formatSpeed(trafficStats.downloadSpeed));
            this.downloadTotalText.setText("of " + AppHelper.formatBytes(snapshot.downloaded));
        }

        // Posted whether or not the service is connected, so the loop stops only when onDestroy
        // removes it.
        this.handler.postDelayed(refreshTask, 1000);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_status);

        Intent intent = new Intent(this, OpenVPNService.class).setAction("net.alrolin.openvpn.BIND");
        // BIND_AUTO_CREATE starts the service if it isn't running; the connection callbacks go to
        // the inherited serviceConnection.
        bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
        BannerAdLoader.load(this);
        progressBar = findViewById(R.id.progressBar);
        mainContent = findViewById(R.id.main_content);
        flagImage = findViewById(R.id.flag);
        countryText = findViewById(R.id.country);
        latLonText = findViewById(R.id.lat_lon);
        ipAddressText = findViewById(R.id.ip_address);
        durationText = findViewById(R.id.duration);
        latencyText = findViewById(R.id.latency);
        downloadSpeedText = findViewById(R.id.download_speed);
        uploadSpeedText = findViewById(R.id.upload_speed);
        uploadTotalText = findViewById(R.id.upload_total);
        downloadTotalText = findViewById(R.id.download_total);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Connection Status");
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new ClickDispatcher(5, this));
        host = getIntent().getStringExtra("host");

        new MainScreenHolder(this, this, host).execute();
        BaseTask checkTask = new ActivityTask(this, host, 1);
        checkTask.execute();
        // Uses its own Handler, so onDestroy, which removes only refreshTask, leaves this 3000 ms
        // post in place.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable2(9, checkTask), 3000);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.refresh_menu, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_refresh) {
            Intent newIntent = new Intent(this, ConnectionStatusActivity.class);
            if (AppHelper.isNetworkAvailable(this)) {
                // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION; together with
                // overridePendingTransition(0, 0) and finish(), the screen reloads without a
                // transition and keeps the same host.
                newIntent.setFlags(65536);
                this.overridePendingTransition(0, 0);
                newIntent.putExtra("host", host);
                startActivity(newIntent);
                finish();
            } else {
                // Without a network the current screen stays and only a toast is shown.
                Toast.makeText(this, getString(R.string.error_connection_msg),Toast.LENGTH_LONG).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
