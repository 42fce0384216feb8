package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import host.BackendRule;

import java.time.Duration;
import java.util.function.Supplier;

import net.alrolin.openvpn.OpenVPNExpertClientActivity;
import net.alrolin.openvpn.OpenVPNService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MainScreenHolder;
import unnamed.PrefNames;
import unnamed.PreferenceCache;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class SystemPreferenceExpertTest {
    @Rule public final BackendRule backend = new BackendRule();
    private final Context app = RuntimeEnvironment.getApplication();

    // The encrypted preferences are cached per process: each test reads its own application's file.
    @Before
    public void dropCachedPreferences() {
        PreferenceCache.cache.clear();
    }

    @Test
    public void expertSettingsAreCheckedAndStored() throws Exception {
        OpenVPNExpertClientActivity client = openClient();
        clickLabel(client.spaceNavigationView, "Settings");
        Intent next = shadowOf(client).getNextStartedActivity();
        assertEquals(SystemPreferenceExpert.class.getName(), next.getComponent().getClassName());
        SystemPreferenceExpert screen = Robolectric.buildActivity(SystemPreferenceExpert.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        SystemPreferenceExpert.ExpertPreferencesFragment fragment = (SystemPreferenceExpert.ExpertPreferencesFragment)
                screen.getSupportFragmentManager().getFragments().get(0);

        type(fragment, "exclude_ips", "10.0.0.1;10.0.0.2");
        assertEquals("10.0.0.1;10.0.0.2", client.appPrefs.getString("exclude_ips", ""));
        assertEquals("10.0.0.1;10.0.0.2", fragment.excludeIpsPref.getSummary());

        // Max retries takes digits only: other text is refused and the stored value stays.
        type(fragment, "max_retries", "five");
        assertEquals("100", client.appPrefs.getString("max_retries", ""));
        type(fragment, "max_retries", "5");
        assertEquals("5", client.appPrefs.getString("max_retries", ""));

        // A new orientation is stored where the screens read it, and a restart is offered.
        click(fragment, "app_orientation");
        ((AlertDialog) dialog(fragment).getDialog()).getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(0, AppHelper.getOrientationSetting(client));
        android.app.AlertDialog restart = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Orientation set to Landscape", shadowOf(restart).getTitle().toString());

        // The UI mode item goes back to the selection, which shows the expert mode chosen.
        click(fragment, "application_ui_mode");
        Intent selection = shadowOf(screen).getNextStartedActivity();
        assertEquals(UiModeSelectionActivity.class.getName(), selection.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(UiModeSelectionActivity.class, selection).setup().get().expertMode);
    }

    // Clicks the item that shows this label, as a user does.
    private static void clickLabel(View view, String label) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            View item = view;
            while (!item.isClickable()) item = (View) item.getParent();
            item.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickLabel(((ViewGroup) view).getChildAt(i), label);
        }
    }

    // Fetches the resources as MainActivity does and opens the expert client it starts.
    private OpenVPNExpertClientActivity openClient() throws Exception {
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, OpenVPNService.class), service.onBind(new Intent(OpenVPNService.ACTION_BIND)));
        app.getSharedPreferences(PrefNames.getName(app), Context.MODE_PRIVATE).edit()
                .putString("application_ui_mode", "expert").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new MainScreenHolder(main, main).start();
        Intent next = waitFor(() -> shadowOf(main).getNextStartedActivity());
        OpenVPNExpertClientActivity client = Robolectric.buildActivity(OpenVPNExpertClientActivity.class, next).setup().get();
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
