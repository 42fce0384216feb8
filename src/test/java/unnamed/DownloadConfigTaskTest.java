/*
 * A Robolectric test drives the expert client's code import through its bottom bar and dialog,
 * against the BackendRule's data. A code the backend does not know gives an Account not found
 * toast and stores nothing. A known code is stored as an encrypted OTA_SERVER list and put first
 * in the stored SERVER list, its user name is saved under its encrypted id, and the client's list
 * switches to the OTA servers. Toasts are polled with waitFor because the import finishes after
 * the dialog closes.
 */
package unnamed;

import static host.AppSteps.startClient;
import static host.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import app.AppHelper;

import host.BackendRule;

import java.util.ArrayList;
import java.util.List;

import net.alrolin.openvpn.OpenVPNExpertClientActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The expert client's configuration import: an account's code downloaded and stored as an OTA server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadConfigTaskTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The application context, used to read the preferences the client writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void importsTheAccountOfACodeAsAnOtaServer() throws Exception {
        OpenVPNExpertClientActivity client = startClient(OpenVPNExpertClientActivity.class, "expert");

        importCode(client, "Home office", "no-such-key");
        // Polls until a toast text exists.
        waitFor(() -> ShadowToast.getTextOfLatestToast());
        assertEquals("Account not found", ShadowToast.getTextOfLatestToast());
        // A failed import leaves no OTA_SERVER resource at all.
        assertNull(ResourceStore.getLatest("OTA_SERVER"));

        // Clears the first toast so the next wait does not pass on the old message.
        ShadowToast.reset();
        importCode(client, "Home office", "sample-import-key");
        waitFor(() -> ShadowToast.getTextOfLatestToast());
        assertEquals("Successfully imported", ShadowToast.getTextOfLatestToast());
        // The resource's data field holds the encrypted JSON array of imported accounts.
        JSONArray ota = new JSONArray(CipherUtils.decrypt(ResourceStore.getLatest("OTA_SERVER").getString("data")));
        assertEquals(1, ota.length());
        JSONObject account = ota.getJSONObject(0);
        // The stored server_id is itself encrypted and decrypts to the account id 901.
        assertEquals("901", CipherUtils.decrypt(account.getString("server_id")));
        assertEquals("Home office", account.getString("name"));
        // The stored server list gains it at its head, and its credentials are kept by its id.
        JSONArray servers = new JSONArray(CipherUtils.decrypt(ResourceStore.getLatest("SERVER").getString("data")));
        assertEquals("Home office", servers.getJSONObject(0).getString("name"));
        // The user name key is the encrypted server_id as stored with vpn_user appended, not the
        // plain id.
        assertEquals("import-user", AppHelper.getPreferences(app).getString(account.getString("server_id") + "vpn_user", ""));

        // The list now shows the OTA servers, the imported one among them.
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper first lets the list update run before the adapter is read.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < client.serverListView.getAdapter().getCount(); i++) {
            shown.add(((JSONObject) client.serverListView.getAdapter().getItem(i)).getString("name"));
        }
        // PKEY_10.1 records that the client now lists the OTA servers.
        assertEquals("OTA", AppHelper.getPreferences(app).getString("PKEY_10.1", ""));
        assertTrue(shown.contains("Home office"));
        // Regular servers such as Tokyo 1 are no longer listed.
        assertFalse(shown.contains("Tokyo 1"));
    }

    /** The Import item of the bottom bar, then the dialog filled in and confirmed. */
    private static void importCode(OpenVPNExpertClientActivity client, String name, String code) {
        // The bottom bar item tagged 2 opens the Import dialog.
        client.spaceNavigationView.findViewWithTag(2).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's view holds the name field first and the code field second.
        ViewGroup fields = (ViewGroup) shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(0)).setText(name);
        ((EditText) fields.getChildAt(1)).setText(code);
        // Confirming starts the import; its result arrives later as a toast.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
