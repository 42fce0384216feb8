/*
 * Holds the activity, context, handler and argument for one screen's network startup and sends its
 * Volley requests. start either looks up the device for the speed-test host list or, for the main
 * screen, shows the loader, arms a fetch timeout and posts the resource request. execute looks up
 * a host's location. Replies go to the callback classes or, for the host list, straight to
 * showServers.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ConnectionStatusActivity;
import app.MainActivity;
import app.SpeedtestHostActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a screen's startup request. For MainActivity: the first resources fetch, whose reply
 * ResourceSyncCallback stores before SyncRunnable routes on. For ConnectionStatusActivity: the
 * connected host's location. For SpeedtestHostActivity: the device's location, then the host list
 * sorted by distance.
 */
public final class MainScreenHolder {
    /** Time the first fetch may take before the fetch-failed panel shows with error 5. */
    public static final long FETCH_TIMEOUT_MS = 30000L;
    /**
     * A public IP lookup service; with no host appended, it answers for the caller's own address.
     */
    private static final String LOCATION_HOST = "http://ip-api.com/json/";

    public final Object activity;
    public final Context context;
    public final Object handler;
    /**
     * Null for the main screen, the host name for the status screen, and the reply-key names for
     * the host list.
     */
    public final Object argument;
    /** The step currently posted on the handler. */
    public Object runnable;

    public MainScreenHolder(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.handler = activity.mainHandler;
        this.argument = null;
    }

    public MainScreenHolder(ConnectionStatusActivity activity, Context context, String host) {
        this.activity = activity;
        this.context = context;
        this.handler = activity.handler;
        this.argument = host;
    }

    public MainScreenHolder(SpeedtestHostActivity activity, Context context, JSONObject fields) {
        this.activity = activity;
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.argument = fields;
    }

    /**
     * Any activity other than SpeedtestHostActivity must be a MainActivity here; status-screen
     * holders use execute instead.
     */
    public void start() {
        if (activity instanceof SpeedtestHostActivity) {
            locateDevice((SpeedtestHostActivity) activity, (JSONObject) argument);
            return;
        }
        MainActivity main = (MainActivity) activity;
        main.setLoaderState(View.VISIBLE, "Fetching resources...");
        // The timeout is armed before the request is sent and kept in runnable as the step now
        // posted.
        SyncRunnable timeout = new SyncRunnable(this, 2);
        runnable = timeout;
        ((Handler) handler).postDelayed(timeout, FETCH_TIMEOUT_MS);
        JSONObject body;
        try {
            // If the params do not parse, an empty body is still posted.
            body = new JSONObject(MainActivity.getParams(context, false));
        } catch (JSONException e) {
            body = new JSONObject();
        }
        ResourceSyncCallback callback = new ResourceSyncCallback(this);
        // The same callback serves as both the response and the error listener.
        Volley.newRequestQueue(context).add(new JsonObjectRequest(Request.Method.POST,
                MainActivity.getAllResourcesUpdateHost(), body, callback::onResponse, callback));
    }

    public void execute() {
        String host = (String) argument;
        ConnectionInfoCallback callback = new ConnectionInfoCallback(this);
        // A null host asks about the caller's own address.
        Volley.newRequestQueue(context).add(new JsonObjectRequest(Request.Method.GET,
                LOCATION_HOST + (host == null ? "" : host), null, callback::onResponse, callback));
    }

    // The fields object names the reply's keys for latitude and longitude.
    private void locateDevice(SpeedtestHostActivity screen, JSONObject fields) {
        Volley.newRequestQueue(context).add(new JsonObjectRequest(Request.Method.GET, LOCATION_HOST,
                null, reply -> {
                    Double lat = null;
                    Double lon = null;
                    try {
                        // A missing key or non-numeric value stops here: if only the longitude
                        // fails, lat keeps its value and lon stays null.
                        lat = reply.getDouble(fields.getString("latitude"));
                        lon = reply.getDouble(fields.getString("longitude"));
                    } catch (JSONException ignored) {
                    }
                    // showServers runs on both the reply and the error path, so the progress view
                    // is hidden even when the request fails.
                    showServers(screen, lat, lon);
                }, error -> showServers(screen, null, null)));
    }

    private static void showServers(SpeedtestHostActivity screen, Double lat, Double lon) {
        SpeedtestHostActivity.populateServers(screen, lat, lon);
        screen.progressView.setVisibility(View.GONE);
        screen.contentLayout.setVisibility(View.VISIBLE);
    }
}
