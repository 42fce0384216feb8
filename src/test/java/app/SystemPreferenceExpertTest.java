package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferenceCache;

@RunWith(RobolectricTestRunner.class)
public class SystemPreferenceExpertTest {
    // The encrypted preferences are cached per process: each test reads its own application's file.
    @Before
    public void dropCachedPreferences() {
        PreferenceCache.cache.clear();
    }

    @Test
    public void expertSettingsAreCheckedAndStored() {
        SystemPreferenceExpert screen = Robolectric.buildActivity(SystemPreferenceExpert.class).setup().get();
        ShadowLooper.idleMainLooper();
        SystemPreferenceExpert.ExpertPreferencesFragment fragment = (SystemPreferenceExpert.ExpertPreferencesFragment)
                screen.getSupportFragmentManager().getFragments().get(0);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);

        type(fragment, "exclude_ips", "10.0.0.1;10.0.0.2");
        assertEquals("10.0.0.1;10.0.0.2", prefs.getString("exclude_ips", ""));
        assertEquals("10.0.0.1;10.0.0.2", fragment.excludeIpsPref.getSummary());

        // Max retries takes digits only: other text is refused and the stored value stays.
        type(fragment, "max_retries", "five");
        assertEquals("100", prefs.getString("max_retries", ""));
        type(fragment, "max_retries", "5");
        assertEquals("5", prefs.getString("max_retries", ""));

        // A new orientation is stored where the screens read it, and a restart is offered.
        click(fragment, "app_orientation");
        DialogFragment dialog = dialog(fragment);
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        alert.getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(0, AppHelper.getOrientationSetting(screen));
        android.app.AlertDialog restart = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Orientation set to Landscape", shadowOf(restart).getTitle().toString());
    }

    private static void type(SystemPreferenceExpert.ExpertPreferencesFragment fragment, String key, String text) {
        click(fragment, key);
        DialogFragment dialog = dialog(fragment);
        ((EditText) dialog.getDialog().findViewById(android.R.id.edit)).setText(text);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static DialogFragment dialog(SystemPreferenceExpert.ExpertPreferencesFragment fragment) {
        DialogFragment dialog = (DialogFragment) fragment.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        assertNotNull(dialog);
        return dialog;
    }

    // Scrolls to the preference and clicks its row, as a user does.
    private static void click(SystemPreferenceExpert.ExpertPreferencesFragment fragment, String key) {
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
