package hotspot;

import static host.AppSteps.bind;
import static host.AppSteps.clickPreference;
import static host.AppSteps.open;
import static host.AppSteps.pickPreference;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrefNames;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class HotspotPrefsTest {
    @Test
    public void proxyOptionsFollowTetheringAndPortIsStored() {
        // The system hands the hotspot screen ProxyService's binder when it binds the service.
        bind(Robolectric.buildService(ProxyService.class).create().get(), null);
        HotspotActivity hotspot = Robolectric.buildActivity(HotspotActivity.class).setup().get();
        // The menu item starts the settings screen, which open then builds.
        shadowOf(hotspot).clickMenuItem(R.id.menu_hotspot_advanced);
        HotspotPrefs screen = open(hotspot, HotspotPrefs.class);
        ShadowLooper.idleMainLooper();
        HotspotPrefs.HotspotSettingsFragment fragment =
                (HotspotPrefs.HotspotSettingsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment.proxyServerPref.isEnabled());
        // 1111 is the port shown when none has been stored.
        assertEquals("1111", fragment.proxyPortPref.getValue());

        // Turning tethering control off disables the proxy server option and is stored.
        clickPreference(fragment, "tethering_control");
        assertFalse(fragment.proxyServerPref.isEnabled());
        // The default passed is true, so false proves the switch was stored.
        assertFalse(PrefNames.getDefault(screen).getBoolean("tethering_control", true));

        // A port picked from the list is stored where the proxy reads it.
        pickPreference(fragment, "hotspot_proxy_port", 2);
        assertEquals("8080", PrefNames.getDefault(screen).getString("hotspot_proxy_port", ""));
    }
}
