/*
 * Checks the resources screen against the backend rule: after a first fetch it reports no server
 * update, then downloads and stores a server list that the backend publishes under a new version.
 * With the backend stopped, it reports an error and keeps the stored payload. The stored rows are
 * read through ResourceStore, whose latest row per type reflects what the screen saved.
 */
package app;

import static host.AppSteps.startFetch;
import static host.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import host.BackendRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.CipherUtils;
import unnamed.ResourceStore;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class ResourcesActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void checkFindsNoUpdateThenDownloadsTheNewServerList() throws Exception {
        // A first fetch fills the store; the screen reads its shown versions from there, so it
        // must finish before the screen is built.
        startFetch();
        waitFor(() -> ResourceStore.getLatest("COUNTRIES"));

        ResourcesActivity screen = Robolectric.buildActivity(ResourcesActivity.class).setup().get();
        assertEquals("Server: v1.0.3", ((TextView) screen.findViewById(R.id.server_version)).getText().toString());
        // Clears older toasts, so the wait below ends only on the toast this check raises.
        ShadowToast.reset();
        screen.findViewById(R.id.check_server_updates).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast());
        assertEquals("No server resources update available!", ShadowToast.getTextOfLatestToast());

        // The backend publishes a list with one more server under a new version.
        backend.backend.data("server").getJSONArray("items").put(new JSONObject(
                backend.backend.data("server").getJSONArray("items").getJSONObject(0).toString())
                .put("server_id", "103").put("name", "Osaka 1"));
        // bump returns the new version number; the stored row is accepted only when its
        // version_code equals it, so a row left from the first fetch does not end the wait.
        int version = backend.backend.bump("SERVER");
        screen.findViewById(R.id.check_server_updates).performClick();
        JSONObject stored = waitFor(() -> {
            JSONObject row = ResourceStore.getLatest("SERVER");
            return row.optInt("version_code") == version ? row : null;
        });
        // The stored version name is built from the number, so version 4 would read "1.0.4".
        assertEquals("1.0." + version, stored.getString("version_name"));
        // The stored list is kept encrypted; only its decrypted text holds the added server's
        // name.
        assertTrue(CipherUtils.decrypt(stored.getString("data")).contains("Osaka 1"));
        // The raw copy of the server list is stored with the same encrypted data.
        assertEquals(stored.getString("data"), ResourceStore.getLatest("RAW_SERVER").getString("data"));

        // A backend that cannot be reached is reported, and nothing is replaced.
        backend.backend.stop();
        // Toasts from the server check are cleared, so the error toast is the one read.
        ShadowToast.reset();
        screen.findViewById(R.id.check_payload_updates).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast());
        assertEquals("Internal error, try again later!", ShadowToast.getTextOfLatestToast());
        // The payload row keeps version 2, showing the failed check replaced nothing.
        assertEquals(2, ResourceStore.getLatest("PAYLOAD").getInt("version_code"));
    }
}
