package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import host.BackendRule;

import java.time.Duration;
import java.util.function.Supplier;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;
import net.alrolin.openvpn.OpenVPNService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CipherUtils;
import unnamed.MainScreenHolder;
import unnamed.PrefNames;
import unnamed.PreferenceCache;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class SystemPreferenceBasicTest {
    @Rule public final BackendRule backend = new BackendRule();
    private final Context app = RuntimeEnvironment.getApplication();

    // The encrypted preferences are cached per process: each test reads its own application's file.
    @Before
    public void dropCachedPreferences() {
        PreferenceCache.cache.clear();
    }

    @Test
    public void settingsAreStoredWhereTheClientReadsThem() throws Exception {
        OpenVPNBasicClientActivity client = openClient();
        SystemPreferenceBasic screen = openFromDrawer(client);
        SystemPreferenceBasic.BasicPreferencesFragment fragment = (SystemPreferenceBasic.BasicPreferencesFragment)
                screen.getSupportFragmentManager().getFragments().get(0);

        // The protocol picked is the one the client writes into the server's configuration.
        click(fragment, "vpn_proto");
        ((AlertDialog) dialog(fragment).getDialog()).getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        client.prepareConnection();
        String config = CipherUtils.decrypt(client.vpnPrefs.getString("server_processed_configuration", ""));
        assertTrue(config, config.contains("proto udp"));

        // A DNS server typed in the dialog is stored for the client and shown as the summary.
        click(fragment, "custom_dns1");
        DialogFragment dns = dialog(fragment);
        ((EditText) dns.getDialog().findViewById(android.R.id.edit)).setText("1.1.1.1");
        ((AlertDialog) dns.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1.1.1.1", client.appPrefs.getString("custom_dns1", ""));
        assertEquals("1.1.1.1", fragment.customDns1Pref.getSummary());

        // Battery: the request is launched; the box follows the system's answer.
        click(fragment, "improve_connection_stability");
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.getAction());
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(fragment.improveStabilityPref.isChecked());

        // The UI mode item opens the selection screen.
        click(fragment, "application_ui_mode");
        assertEquals(UiModeSelectionActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static SystemPreferenceBasic openFromDrawer(Activity client) {
        ViewGroup items = (ViewGroup) ((ViewGroup) client.findViewById(R.id.navigationView)).getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView label = items.getChildAt(i).findViewById(R.id.design_menu_item_text);
            if (label != null && label.getText().toString().equals("Settings")) items.getChildAt(i).performClick();
        }
        Intent next = shadowOf(client).getNextStartedActivity();
        assertEquals(SystemPreferenceBasic.class.getName(), next.getComponent().getClassName());
        SystemPreferenceBasic screen = Robolectric.buildActivity(SystemPreferenceBasic.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static DialogFragment dialog(SystemPreferenceBasic.BasicPreferencesFragment fragment) {
        return (DialogFragment) fragment.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
    }

    // Scrolls to the preference and clicks its row, as a user does.
    private static void click(SystemPreferenceBasic.BasicPreferencesFragment fragment, String key) {
        fragment.scrollToPreference(key);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = fragment.getListView();
        String title = fragment.findPreference(key).getTitle().toString();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(android.R.id.title);
            if (text != null && title.contentEquals(text.getText())) {
                list.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("No row " + title);
    }

    // Fetches the resources as MainActivity does and opens the basic client it starts.
    private OpenVPNBasicClientActivity openClient() throws Exception {
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, OpenVPNService.class), service.onBind(new Intent(OpenVPNService.ACTION_BIND)));
        app.getSharedPreferences(PrefNames.getName(app), Context.MODE_PRIVATE).edit()
                .putString("application_ui_mode", "basic").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new MainScreenHolder(main, main).start();
        Intent next = waitFor(() -> shadowOf(main).getNextStartedActivity());
        OpenVPNBasicClientActivity client = Robolectric.buildActivity(OpenVPNBasicClientActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return client;
    }

    // Idles the main looper until the value is there, for at most 10 s.
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T result = value.get();
            if (result != null) return result;
            Thread.sleep(50);
        }
        throw new AssertionError("Timed out");
    }
}
