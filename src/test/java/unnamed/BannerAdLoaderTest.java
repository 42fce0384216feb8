package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.AppConstant;
import app.AppHelper;
import app.ConnectionSummaryActivity;
import app.MainActivity;

import host.BackendRule;

import java.util.concurrent.TimeUnit;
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

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class BannerAdLoaderTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    // Each test is a fresh process: the app's per-process preference and database handles go.
    @Before
    public void freshProcess() {
        PreferenceCache.cache.clear();
        ResourceStore.database = null;
    }

    @Test
    public void screenBannerSlotLoadsNothingAndCollapses() {
        Activity screen = openSummary();
        ViewGroup slot = screen.findViewById(R.id.ads_wrapper);
        AdBannerView banner = (AdBannerView) slot.getChildAt(slot.getChildCount() - 1);
        assertEquals(screen.getString(R.string.bottom_banner_ad_unit_id), banner.adUnitId);
        ShadowLooper.idleMainLooper();
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, slot.getVisibility());

        // A no-ads purchase leaves the slot collapsed without a banner.
        AppHelper.getPreferences(screen).edit()
                .putString(String.valueOf(AppConstant.codeVersion), "EUTVPNNOADSHASHMAGICKEY").commit();
        Activity paid = openSummary();
        ViewGroup paidSlot = paid.findViewById(R.id.ads_wrapper);
        assertEquals(View.GONE, paidSlot.getVisibility());
        for (int i = 0; i < paidSlot.getChildCount(); i++) assertTrue(!(paidSlot.getChildAt(i) instanceof AdBannerView));
    }

    @Test
    public void clientAdsAskForConsentWhichIsNotRequiredAndLoadNothing() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(PrefNames.getName(app), Context.MODE_PRIVATE).edit()
                .putString("application_ui_mode", "basic").commit();
        // The remote settings the first fetch stores ask for the consent check.
        backend.backend.data("settings").getJSONObject("remote_settings").put("gdpr", true);
        // The client starts after the first resources fetch, as MainActivity runs it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new MainScreenHolder(main, main).start();
        Intent next = waitFor(() -> shadowOf(main).getNextStartedActivity());

        Intent bind = new Intent(app, OpenVPNService.class).setAction(OpenVPNService.ACTION_BIND);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.buildService(OpenVPNService.class, bind).create().get().onBind(bind));
        OpenVPNBasicClientActivity client = Robolectric.buildActivity(OpenVPNBasicClientActivity.class, next).setup().get();
        waitFor(() -> client.bannerAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.consentManager.canRequestAds());
        assertEquals(0, client.bannerAd.getChildCount());
        assertEquals(View.GONE, client.mainAdsWrapper.getVisibility());
    }

    /** Idles the main looper until the supplier gives a value, for at most 10 s. */
    private static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10_000;
        for (T result = value.get(); ; result = value.get()) {
            if (result != null) return result;
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private static Activity openSummary() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectionSummaryActivity.class)
                .putExtra("server_name", "US 1").putExtra("ip_address", "203.0.113.1").putExtra("server_code", "US");
        return Robolectric.buildActivity(ConnectionSummaryActivity.class, intent).create().get();
    }
}
