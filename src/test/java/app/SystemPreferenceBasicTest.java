package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferenceCache;

@RunWith(RobolectricTestRunner.class)
public class SystemPreferenceBasicTest {
    // The encrypted preferences are cached per process: each test reads its own application's file.
    @Before
    public void dropCachedPreferences() {
        PreferenceCache.cache.clear();
    }

    @Test
    public void settingsAreStoredWhereTheAppReadsThem() {
        Context app = RuntimeEnvironment.getApplication();
        SystemPreferenceBasic screen = Robolectric.buildActivity(SystemPreferenceBasic.class).setup().get();
        ShadowLooper.idleMainLooper();
        SystemPreferenceBasic.BasicPreferencesFragment fragment = (SystemPreferenceBasic.BasicPreferencesFragment)
                screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = fragment.getListView();
        dump(list, "");

        // A DNS server typed in the dialog is stored and shown as the summary.
        click(fragment, "custom_dns1");
        DialogFragment dialog = (DialogFragment) fragment.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        ((EditText) dialog.getDialog().findViewById(android.R.id.edit)).setText("1.1.1.1");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1.1.1.1", PreferenceManager.getDefaultSharedPreferences(app).getString("custom_dns1", ""));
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

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v instanceof TextView ? ((TextView) v).getText() : "") + " shown=" + v.isShown() + " click=" + v.isClickable());
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
    }

    // Clicks the row of the list that shows this title.
    private static void click(SystemPreferenceBasic.BasicPreferencesFragment fragment, String key) {
        fragment.scrollToPreference(key);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        RecyclerView list = fragment.getListView();
        String title = fragment.findPreference(key).getTitle().toString();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(android.R.id.title);
            if (text != null && title.contentEquals(text.getText())) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("No row " + title);
    }
}
