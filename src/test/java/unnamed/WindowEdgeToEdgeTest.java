/*
 * Checks WindowEdgeToEdge.applyEdgeToEdge under Robolectric. Read as status-bar-dark and
 * navigation-bar-dark, as the test name suggests, the two booleans must set light icons only on
 * the light bar. This must hold in both the legacy system UI visibility flags and the
 * WindowInsetsController appearance. The status bar must also turn transparent, and unrelated
 * visibility bits must survive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowEdgeToEdgeTest {
    private static final int LIGHT_BARS = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
    private static final int LIGHT_APPEARANCE = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;

    private static void assertLight(Window window, int visibility, int appearance) {
        // Both reads are masked to the light-bar bits, so other flags such as LOW_PROFILE do not
        // affect the comparison.
        assertEquals(visibility, window.getDecorView().getSystemUiVisibility() & LIGHT_BARS);
        assertEquals(appearance, window.getInsetsController().getSystemBarsAppearance() & LIGHT_APPEARANCE);
    }

    @Test
    public void darkBarsGetLightIconsInBothMechanismsAndOtherBitsStay() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        View decor = window.getDecorView();
        // Set beforehand so the last assertion can show that applyEdgeToEdge keeps bits it does
        // not own.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        WindowEdgeToEdge edgeToEdge = new WindowEdgeToEdge(35);

        edgeToEdge.applyEdgeToEdge(null, null, window, decor, true, false);
        assertLight(window, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
        assertEquals(Color.TRANSPARENT, window.getStatusBarColor());

        // Swapping the booleans must also clear the navigation flag set by the first call, not
        // just add the status flag.
        edgeToEdge.applyEdgeToEdge(null, null, window, decor, false, true);
        assertLight(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }
}
