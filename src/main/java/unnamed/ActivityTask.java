/*
 * Runs a screen's load in two phases: doInBackground fills result off the main thread, then
 * onFinished or onCancelled shows it. The result field is the only state shared between the
 * phases, so onFinished must run after doInBackground.
 */
package unnamed;

import android.view.View;

import app.AppHelper;
import app.BlacklistedActivity;
import app.ConnectionStatusActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A screen's loading task. Kind 0 (BlacklistedActivity) reads the blocked apps from the resource
 * store and lists them. Kind 1 (ConnectionStatusActivity) measures the host's latency, shows it
 * and starts the traffic refresh.
 */
public final class ActivityTask extends BaseTask {
    public final Object activity;
    public final Object argument;
    public final int kind;
    /**
     * Set by doInBackground: an ArrayList of JSON rows for kind 0, a Long latency for any other
     * kind.
     */
    private Object result;

    public ActivityTask(Object activity, Object argument, int kind) {
        this.activity = activity;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void doInBackground() {
        if (kind == 0) {
            ArrayList<Object> apps = new ArrayList<>();
            try {
                new ResourceStore((BlacklistedActivity) activity);
                JSONArray rows = new JSONArray(CipherUtils.decrypt(ResourceStore.get("BLOCKED_APP").getString("data")));
                for (int i = 0; i < rows.length(); i++) apps.add(rows.getJSONObject(i));
            } catch (JSONException | NullPointerException ignored) {
            }
            result = apps;
        } else {
            String host = (String) argument;
            // A null host gives -1 without pinging.
            result = host == null ? -1L : AppHelper.pingHost(host);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFinished() {
        if (kind == 0) {
            BlacklistedActivity screen = (BlacklistedActivity) activity;
            screen.blkAppsAdapter = new BlacklistedAppsAdapter(screen, (ArrayList<Object>) result);
            screen.blacklistedListView.setAdapter(screen.blkAppsAdapter);
            screen.progressBar.setVisibility(View.GONE);
            screen.mainContent.setVisibility(View.VISIBLE);
        } else {
            showLatency((Long) result);
        }
    }

    @Override
    public void onCancelled() {
        // Only kind 1 reacts to cancelling, showing the no-latency placeholder.
        if (kind == 1) showLatency(-1L);
    }

    private void showLatency(long ms) {
        ConnectionStatusActivity screen = (ConnectionStatusActivity) activity;
        // A negative value, such as -1 from a null host, shows bullets instead of "-1 ms".
        screen.latencyText.setText(ms >= 0 ? ms + " ms" : "\u2022 \u2022 \u2022");
        screen.refreshStats();
    }
}
