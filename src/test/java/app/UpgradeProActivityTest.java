package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferenceCache;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class UpgradeProActivityTest {
    @Before
    public void freshPreferences() {
        // The preferences object is cached per process; each test has a new application.
        PreferenceCache.cache.clear();
    }

    @Test
    public void unpaidUserChoosesUpgradeOrRestore() {
        UpgradeProActivity screen = open();
        assertFalse(AppHelper.isProMode(screen));
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.upgrade_restore_pro).performClick();
        Intent upgrade = shadowOf(screen).getNextStartedActivity();
        assertEquals(RemoveAdsUnlockPro.class.getName(), upgrade.getComponent().getClassName());
        assertEquals(1, upgrade.getIntExtra("type", -1));
        assertTrue(screen.isFinishing());

        UpgradeProActivity again = open();
        again.findViewById(R.id.restore_purchase).performClick();
        assertEquals(0, shadowOf(again).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void proUserIsNotShownTheOffer() {
        AppHelper.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(String.valueOf(AppConstant.codeVersion), "EUTVPNPROHASHMAGICKEY").commit();
        assertTrue(open().isFinishing());
    }

    private static UpgradeProActivity open() {
        UpgradeProActivity screen = Robolectric.buildActivity(UpgradeProActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }
}
