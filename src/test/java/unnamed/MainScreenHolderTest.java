package unnamed;

import static host.AppSteps.fetchResources;
import static host.AppSteps.openClient;
import static host.AppSteps.startFetch;
import static host.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.AppHelper;
import app.MainActivity;
import app.MaintenanceActivity;

import backend.Backend;

import host.BackendRule;

import java.util.ArrayList;
import java.util.List;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import xyz.eutvpn.app.R;

/** The first resources fetch, as MainActivity starts it on a passing licence check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenHolderTest {
    /**
     * The rule supplies the backend the fetch talks to; its backend field is replaced within a
     * test.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void firstFetchStoresResourcesAndBasicClientListsServersByTypeAndRegion() throws Exception {
        // With "basic", the fetch leads to the basic client screen as the next activity.
        Intent next = fetchResources("basic");
        assertEquals(OpenVPNBasicClientActivity.class.getName(), next.getComponent().getClassName());
        // The request carries the app's parameters (AppHelper.hastaLavista through the keys library).
        assertEquals(app.getPackageName(), backend.backend.bodies.get("/resources/all").getString("agent"));
        JSONObject servers = ResourceStore.getLatest("SERVER");
        assertEquals(3, servers.getInt("version_code"));
        // RAW_SERVER holds the same data as SERVER.
        assertEquals(servers.getString("data"), ResourceStore.getLatest("RAW_SERVER").getString("data"));
        // PAYLOAD and SERVER_HEALTH_STATUS are stored encrypted; decrypted they are JSON arrays of
        // 5 and 7 entries.
        assertEquals(5, new JSONArray(CipherUtils.decrypt(ResourceStore.getLatest("PAYLOAD").getString("data"))).length());
        assertEquals(7, new JSONArray(CipherUtils.decrypt(ResourceStore.getLatest("SERVER_HEALTH_STATUS").getString("data"))).length());
        // The fetch also saves the user name under the "un" preference.
        assertEquals("sample-user", AppHelper.getPreferences(app).getString("un", ""));

        OpenVPNBasicClientActivity client = openClient(OpenVPNBasicClientActivity.class, next);
        // By type: a header before each type's run, the two automatic picks first.
        List<String> byType = shown(client);
        assertEquals(List.of("[AUTO]", "Excellent Performance", "Lowest Latency", "[SPECIAL]", "Singapore Gaming",
                "[STANDARD]", "Tokyo 1", "Frankfurt 1", "New York 1", "Dallas Secret", "[SUPREME]", "London VIP"), byType);
        // The selected row (index 2 by default) is the server the screen shows as current.
        assertEquals(byType.get(2), client.serverName.getText().toString());

        // By region: a header before each continent's run, in the stand-in's order.
        AppHelper.getPreferences(app).edit().putString("PKEY_11.1", "REGIONS").commit();
        // The list regroups only on refresh, and the refresh posts its work to the main looper, so
        // idle it before reading rows.
        client.refreshServerList();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("[AUTO]", "Excellent Performance", "Lowest Latency", "[ASIA]", "Tokyo 1", "Singapore Gaming",
                "[EUROPE]", "Frankfurt 1", "London VIP", "[AMERICA]", "New York 1", "Dallas Secret"), shown(client));
        // The loader's pendingName holds these six names in this order.
        assertEquals(List.of("ALL", "AMERICA", "ASIA", "EUROPE", "VIP", "SECRET"), client.serverLoader.pendingName);
        // The automatic picks stand for a server that is up and awake and neither VIP nor gaming.
        for (int row = 1; row <= 2; row++) {
            JSONObject pick = (JSONObject) client.serverList.getAdapter().getItem(row);
            // Server ids are stored encrypted; only 101 and 301 qualify as automatic picks.
            assertTrue(List.of("101", "301").contains(CipherUtils.decrypt(pick.getString("server_id"))));
        }
        // A category filter lists only its servers.
        AppHelper.getPreferences(app).edit().putString("PKEY_10.1", "GAMING").commit();
        client.refreshServerList();
        shadowOf(Looper.getMainLooper()).idle();
        // The GAMING filter keeps only Singapore Gaming, but the automatic picks still head the
        // list.
        assertEquals(List.of("[AUTO]", "Excellent Performance", "Lowest Latency", "[ASIA]", "Singapore Gaming"), shown(client));
    }

    @Test
    public void fetchFailuresShowThePanelWithTheirCodeOrMaintenance() throws Exception {
        // With the backend stopped the request cannot connect, so the panel shows the bare title
        // with no code.
        backend.backend.stop();
        MainActivity main = startFetch();
        View panel = main.findViewById(R.id.ll_init_resources_fetch_failed_wrapper);
        TextView title = main.findViewById(R.id.init_resources_fetch_failed_title);
        // The fetch finishes off the test thread, so wait for the panel instead of asserting at
        // once.
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals("Failed to load resources", title.getText().toString());

        // OK hides the panel and fetches again; a backend answering an error status gives its code.
        backend.backend = Backend.start(0);
        // Pointing keys.backend at an unknown path makes the next fetch get a 404.
        System.setProperty("keys.backend", backend.backend.url() + "/gone");
        main.findViewById(R.id.init_resources_fetch_failed_ok).performClick();
        // The click hides the panel and shows the loader before the new fetch returns.
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(main.findViewById(R.id.ll_page_loader).isShown());
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals("Failed to load resources (Err: 404)", title.getText().toString());
        // The error status also opens a dialog titled with its code.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error 404", shadowOf(dialog).getTitle().toString());

        // In maintenance the fetch routes to the maintenance screen.
        System.setProperty("keys.backend", backend.backend.url());
        // A backend in maintenance sends the fetch to the maintenance screen rather than the
        // panel.
        backend.backend.setMaintenance(true);
        main.findViewById(R.id.init_resources_fetch_failed_ok).performClick();
        Intent next = waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(MaintenanceActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The rows listed: server names, and "[label]" for a group header. */
    private static List<String> shown(OpenVPNBasicClientActivity client) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < client.serverList.getAdapter().getCount(); i++) {
            JSONObject row = (JSONObject) client.serverList.getAdapter().getItem(i);
            // Group header rows have the name GROUP and carry their label in type.
            names.add(row.getString("name").equals("GROUP") ? "[" + row.getString("type") + "]" : row.getString("name"));
        }
        return names;
    }
}
