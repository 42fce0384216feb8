/*
 * Lists speed-test hosts taken from the server entries in a bundled raw JSON resource. onCreate
 * builds the views, loads a banner, and starts a MainScreenHolder with a small JSON object of
 * field names. populateServers is a static entry point that fills servers, sorts them by the given
 * coordinates and wires the list view. It reads listView and emptyText, so it must run after
 * onCreate has set them. The refresh menu item restarts the activity with the stored intent data,
 * but only when the network is available.
 */
package app;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import net.alrolin.openvpn.OpenVPNBaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import unnamed.MainScreenHolder;
import unnamed.ResourceStore;
import unnamed.ServerAdapter;
import unnamed.ServerComparator;
import unnamed.ServerItemClickListener;
import unnamed.CipherUtils;

import xyz.eutvpn.app.R;

public class SpeedtestHostActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0x0;

    /**
     * Raw value of the launching intent's "data" extra; it is kept only so the refresh item can
     * hand it to the new instance.
     */
    public String serverData;
    public ListView listView;
    /**
     * Holds one JSON string per non-config server entry; each populateServers call replaces it
     * with a new list.
     */
    public ArrayList servers;
    public ProgressBar progressView;
    public LinearLayout contentLayout;
    public TextView emptyText;

    public static void populateServers(SpeedtestHostActivity activity, Double latitude, Double longitude) {

        ResourceStore serverHelper = new ResourceStore(activity);
        activity.servers = new ArrayList();
        try {
            // When this returns null, nothing else runs and the list view keeps no adapter.
            JSONObject json_object = ResourceStore.loadRawJson(activity.getString(R.string.resources_raw_server));
            if (json_object != null) {
                JSONArray appArray;
                // The server array is stored as an encrypted string under the key named by
                // R.string.data, so it is decrypted before being parsed.
                String data = CipherUtils.decrypt(json_object.getString(activity.getString(R.string.data)));
                appArray = new JSONArray(data);
                for (int i = 0; i < appArray.length(); i++) {
                    // Entries with is_config true are skipped. A missing is_config makes
                    // getBoolean throw, which ends the loop and skips the adapter setup while
                    // keeping the entries added so far.
                    if (!appArray.getJSONObject(i).getBoolean("is_config"))
                        activity.servers.add(appArray.getJSONObject(i).toString());
                }
                ServerAdapter serverAdapter = new ServerAdapter(activity, activity, activity.servers, latitude, longitude);
                // Sorts in place with a comparator built from the same coordinates the adapter
                // gets, before the adapter is attached.
                activity.servers.sort(new ServerComparator(latitude, longitude));
                activity.listView.setAdapter(serverAdapter);
                // emptyText is shown in place of the list when the adapter has no rows.
                activity.listView.setEmptyView(activity.emptyText);
                activity.listView.setOnItemClickListener(new ServerItemClickListener(activity));
            }
        } catch (JSONException ignored) {

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(AppHelper.getOrientationSetting(this));

        setContentView(R.layout.activity_speedtest_server);
        BannerAdLoader.loadAds(this);
        listView = findViewById(R.id.speedtest_servers_listview);
        Toolbar toolbar = findViewById(R.id.toolbar_speedtest_servers);
        toolbar.setTitle("Select Host");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(24, this));

        serverData = getIntent().getStringExtra("data");
        progressView = findViewById(R.id.progressBar);
        contentLayout = findViewById(R.id.main_content);
        emptyText = findViewById(R.id.emptyList);
        // The values are field names rather than data, for example latitude maps to lat; the whole
        // map goes to MainScreenHolder, which is started at once.
        JSONObject data = new JSONObject();
        try {
            data.put("country", "country");
            data.put("code", "countryCode");
            data.put("location", "");
            data.put("latitude", "lat");
            data.put("longitude", "lon");
            MainScreenHolder holder = new MainScreenHolder(this, this, data);
            holder.start();
        } catch (JSONException ignored) {
        }
        OpenVPNBaseActivity.trackActivity(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.refresh_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        //Handle action bar item clicks here. The action bar will
        //automatically handle clicks on the Home/Up button, so long
        //as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        if (id == R.id.menu_refresh) {
            Intent i = new Intent(this, SpeedtestHostActivity.class);
            if (AppHelper.isNetworkAvailable(SpeedtestHostActivity.this)) {
                // The no-animation flag, together with overridePendingTransition(0, 0), makes the
                // restart look like an in-place reload.
                i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                overridePendingTransition(0, 0);
                // serverData is passed on under the key named by R.string.web_data.
                i.putExtra(getString(R.string.web_data), serverData);
                startActivity(i);
                // Finishing leaves only the new instance on the stack.
                finish();
            } else {
                Toast.makeText(SpeedtestHostActivity.this, getString(R.string.error_connection_msg), Toast.LENGTH_LONG).show();
            }
        }
        // Every item, refresh included, falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }
}
