package app;

import static host.AppSteps.freshProcess;
import static host.AppSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class UpgradeProActivityTest {
    @Before
    public void setUp() {
        freshProcess();
    }

    @Test
    public void unpaidUserChoosesUpgradeOrRestore() {
        UpgradeProActivity screen = open();
        assertFalse(AppHelper.isProMode(screen));
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.upgrade_restore_pro).performClick();
        assertEquals(1, started(screen, RemoveAdsUnlockPro.class).getIntExtra("type", -1));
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
