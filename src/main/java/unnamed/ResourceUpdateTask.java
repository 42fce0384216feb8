/*
 * Runs a version check off the main thread. execute starts a named thread that runs check. check
 * builds a JSON request from the activity's params plus the resource key, sends it with postJson,
 * and compares the returned version_code with the one in the stored resource JSON. Only a strictly
 * higher server version triggers the callback, which is posted back to the UI thread through the
 * activity.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.alrolin.openvpn.OpenVPNBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the resources server for the latest version of one resource and tells the screen when it
 * is newer than the stored one. Network or format problems leave the screen untold.
 */
public final class ResourceUpdateTask {
    public final OpenVPNBaseActivity activity;
    public final Context context;
    public final String resourceKey;
    public final ActivityCallback callback;

    public ResourceUpdateTask(OpenVPNBaseActivity activity, Context context, String resourceKey, ActivityCallback callback) {
        this.activity = activity;
        this.context = context;
        this.resourceKey = resourceKey;
        this.callback = callback;
    }

    /**
     * Each call starts its own thread, so execute returns at once and check runs off the caller's
     * thread.
     */
    public void execute() {
        new Thread(this::check, "resource-update").start();
    }

    public void check() {
        try {
            // The request body is the activity's params JSON with the resource key added under
            // "type".
            JSONObject body = new JSONObject(OpenVPNBaseActivity.getParams(context, true));
            body.put("type", resourceKey);
            String response = postJson(OpenVPNBaseActivity.getResourcesUpdateVersionHost(), body.toString());
            int latest = new JSONObject(response).getInt("version_code");
            JSONObject stored = ResourceStore.getJson(resourceKey);
            // A missing stored resource, or one without version_code, counts as version 0, so any
            // positive server version, e.g. 3 > 0, reports an update.
            int current = stored != null ? stored.optInt("version_code", 0) : 0;
            // Equal versions stay quiet: server 5 against stored 5 does nothing, while server 6
            // notifies.
            if (latest > current) {
                // The callback touches the screen, so it is posted to the UI thread instead of
                // running on this worker thread.
                activity.runOnUiThread(() -> callback.onResourceUpdateAvailable(resourceKey));
            }
        } catch (IOException | JSONException | RuntimeException ignored) {
        }
    }

    /** POSTs a JSON body and returns the response body. */
    public static String postJson(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting and reading each wait at most 10 seconds, so a stalled server ends in an
            // IOException that check catches.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            // The output stream is closed before reading, so the whole body is sent before the
            // response is awaited.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            // An error status (400 or above) makes getInputStream throw IOException, so only
            // successful bodies are returned.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    response.write(buffer, 0, n);
                }
            }
            return response.toString("UTF-8");
        } finally {
            // disconnect runs even when writing or reading fails.
            connection.disconnect();
        }
    }
}
