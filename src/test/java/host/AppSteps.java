package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Supplier;

import net.alrolin.openvpn.OpenVPNService;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LogBuffer;
import unnamed.MainScreenHolder;
import unnamed.PrefNames;
import unnamed.PreferenceCache;
import unnamed.ResourceStore;

/** Steps the app's tests share: what the user and the system do, and bounded waits. */
public final class AppSteps {
    private AppSteps() {
    }

    /** A fresh process: none of the app's process-wide state an earlier test left (prefs, database, log). */
    public static void freshProcess() {
        PreferenceCache.cache.clear();
        ResourceStore.database = null;
        LogBuffer.entries.clear();
        LogBuffer.listener = null;
    }

    /** Runs the main looper (50 ms a step) until the value is there (not null, not false); at most 10 s. */
    public static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) return result;
            assertTrue("timed out", System.currentTimeMillis() < end);
            LockSupport.parkNanos(20_000_000); // lets the background threads run
        }
    }

    /** Saves the ui mode ("basic" or "expert") where MainActivity reads it. */
    public static void saveUiMode(String mode) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(PrefNames.getName(app), Context.MODE_PRIVATE).edit()
                .putString("application_ui_mode", mode).commit();
    }

    /** MainActivity with its first resources fetch started, as a passing licence check starts it. */
    public static MainActivity startFetch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new MainScreenHolder(main, main).start();
        return main;
    }

    /** The first fetch with this ui mode saved; gives the screen MainActivity then starts. */
    public static Intent fetchResources(String uiMode) {
        saveUiMode(uiMode);
        MainActivity main = startFetch();
        return waitFor(() -> shadowOf(main).getNextStartedActivity());
    }

    /** The client screen of the ui mode, opened as MainActivity starts it after the first fetch. */
    public static <T extends Activity> T startClient(Class<T> type, String uiMode) {
        Intent next = fetchResources(uiMode);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return openClient(type, next);
    }

    /** Makes bindService hand over the binder this new service gives for the intent, as the system does. */
    public static void bind(Service service, Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(service, service.getClass()), service.onBind(intent));
    }

    /** Opens a client screen, whose bindService gets a new OpenVPNService's binder. */
    public static <T extends Activity> T openClient(Class<T> type, Intent intent) {
        Intent bind = new Intent(OpenVPNService.ACTION_BIND);
        bind(Robolectric.buildService(OpenVPNService.class, bind).create().get(), bind);
        T client = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return client;
    }

    /** The next screen the activity started, checked to be of this class. */
    public static Intent started(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the next screen the activity started, checked to be of this class. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The next screen the activity started, past the system dialogs it opened. */
    public static Intent nextScreen(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
            assertNotNull(intent);
        } while (intent.getComponent() == null);
        return intent;
    }

    /** The user allows the VPN in the system dialog the connect opened (VpnService.prepare's intent). */
    public static void allowVpn(Activity activity) {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull(request);
        } while (request.intent.getAction() != null);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    /** Clicks the item that shows this label (a drawer or menu entry), as a user does. */
    public static void clickLabel(View view, String label) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            View item = view;
            while (!item.isClickable()) item = (View) item.getParent();
            item.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickLabel(((ViewGroup) view).getChildAt(i), label);
        }
    }

    /** Clicks the row of a list whose JSON item has this name. */
    public static void clickRow(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((JSONObject) list.getAdapter().getItem(i)).optString("name"))) {
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The texts a list's rows show (the row's own, or that of its view textId), in order, after layout. */
    public static String shown(ViewGroup list, int textId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            names.add(((TextView) (row instanceof TextView ? row : row.findViewById(textId))).getText().toString());
        }
        return String.join(", ", names);
    }

    /** The texts the view and those in it show, in order, but empty ones. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The search field of a screen's toolbar menu. */
    public static SearchView search(Activity screen, int toolbar, int item) {
        return (SearchView) ((Toolbar) screen.findViewById(toolbar)).getMenu().findItem(item).getActionView();
    }

    /** Installs an app of this package (and label, if any) on the device. */
    public static void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Scrolls to the preference and clicks its row, as a user does. */
    public static void clickPreference(PreferenceFragmentCompat fragment, String key) {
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

    /** The dialog a preference's click opened. */
    public static DialogFragment preferenceDialog(PreferenceFragmentCompat fragment) {
        DialogFragment dialog = (DialogFragment) fragment.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        assertNotNull(dialog);
        return dialog;
    }

    /** Picks the list preference's entry at this index in its dialog. */
    public static void pickPreference(PreferenceFragmentCompat fragment, String key, int index) {
        clickPreference(fragment, key);
        ((AlertDialog) preferenceDialog(fragment).getDialog()).getListView().performItemClick(null, index, index);
        ShadowLooper.idleMainLooper();
    }

    /** Types the text preference's value in its dialog and confirms it. */
    public static void typePreference(PreferenceFragmentCompat fragment, String key, String text) {
        clickPreference(fragment, key);
        DialogFragment dialog = preferenceDialog(fragment);
        ((EditText) dialog.getDialog().findViewById(android.R.id.edit)).setText(text);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
