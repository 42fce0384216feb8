package hotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrefNames;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class HotspotPrefsTest {
    @Test
    public void proxyOptionsFollowTetheringAndPortIsStored() {
        // The system hands the hotspot screen ProxyService's binder when it binds the service.
        Application app = RuntimeEnvironment.getApplication();
        ProxyService service = Robolectric.buildService(ProxyService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ProxyService.class), service.onBind(null));
        HotspotActivity hotspot = Robolectric.buildActivity(HotspotActivity.class).setup().get();
        shadowOf(hotspot).clickMenuItem(R.id.menu_hotspot_advanced);
        Intent open = shadowOf(hotspot).getNextStartedActivity();
        assertEquals(HotspotPrefs.class.getName(), open.getComponent().getClassName());

        HotspotPrefs screen = Robolectric.buildActivity(HotspotPrefs.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        HotspotPrefs.HotspotSettingsFragment fragment =
                (HotspotPrefs.HotspotSettingsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment.proxyServerPref.isEnabled());
        assertEquals("1111", fragment.proxyPortPref.getValue());

        // Turning tethering control off disables the proxy server option and is stored.
        click(fragment, "tethering_control");
        assertFalse(fragment.proxyServerPref.isEnabled());
        assertFalse(PrefNames.getDefault(screen).getBoolean("tethering_control", true));

        // A port picked from the list is stored where the proxy reads it.
        click(fragment, "hotspot_proxy_port");
        DialogFragment dialog = (DialogFragment) fragment.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        ((AlertDialog) dialog.getDialog()).getListView().performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals("8080", PrefNames.getDefault(screen).getString("hotspot_proxy_port", ""));
    }

    // Scrolls to the preference and clicks its row, as a user does.
    private static void click(HotspotPrefs.HotspotSettingsFragment fragment, String key) {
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
}
