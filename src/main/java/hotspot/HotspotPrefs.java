/*
 * Hosts the hotspot settings screen: the activity sets up a toolbar and, on first creation only,
 * adds a nested preference fragment to its layout container. The fragment inflates preferences
 * from an XML resource, narrows them to a sub-screen when a root key is given, and then looks up
 * three preferences by key. The proxy server checkbox starts enabled or disabled from the
 * tethering checkbox. Change listeners are attached to the tethering and port preferences, and the
 * port falls back to "1111" when unset. If no preference manager is available, nothing is inflated
 * and an assertion failure is reported instead.
 */
package hotspot;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import unnamed.Assertions;
import unnamed.BaseActivity;
import unnamed.BasePreferenceFragment;
import unnamed.ClickDispatcher;
import unnamed.ErrorListener;
import unnamed.Errors;
import unnamed.PreferenceChangeDispatcher;
import unnamed.StringFormatter;

import xyz.eutvpn.app.R;

public class HotspotPrefs extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * This fragment shows the hotspot preferences.
     */
    public static class HotspotSettingsFragment extends BasePreferenceFragment {
        /**
         * These are set by key lookup in onCreatePreferences and stay null until it runs.
         */
        public CheckBoxPreference proxyServerPref;
        public CheckBoxPreference tetheringPref;
        public ListPreference proxyPortPref;

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Load the preferences from an XML resource
            PreferenceManager preferenceManager = getPreferenceManager();
            if (preferenceManager != null) {
                Context context = getContext();
                PreferenceScreen prefScreen = preferenceManager.inflateFromResource(context, R.xml.hotspot_preferences, null);
                Preference preference = prefScreen;
                // A missing key makes findPreference return null, which also fails the instanceof
                // check and takes the error path.
                if (rootKey != null) {
                    preference = prefScreen.findPreference(rootKey);
                    if (!(preference instanceof PreferenceScreen)) {
                        Errors.raise(StringFormatter.concat("Preference object with key ", rootKey, " is not a PreferenceScreen"));
                        return;
                    }
                }
                // The root key is still null here when no rootKey was passed, so the whole
                // inflated screen is shown.
                setPreferenceScreen((PreferenceScreen) preference);

                tetheringPref = findPreference("tethering_control");
                proxyServerPref = findPreference("proxy_server_control");
                proxyPortPref = findPreference("hotspot_proxy_port");

                // When hotspot (i.e wifi tethering) is disabled disable the proxy server preference
                proxyServerPref.setEnabled(tetheringPref.isChecked());

                // Listen for changes of the tethering preference
                tetheringPref.setOnPreferenceChangeListener(new PreferenceChangeDispatcher(6, this));

                // Set the proxy port if it's already there or just leave it to the default
                proxyPortPref.setValue(proxyPortPref.getValue() == null || proxyPortPref.getValue().isEmpty() ? "1111" : proxyPortPref.getValue());
                proxyPortPref.setOnPreferenceChangeListener(new ErrorListener(26));
            } else Assertions.fail("This should be called after super.onCreate.");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run before the content view and fragments are set up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference_hotspot);

        // Setup the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Advanced Settings");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(12, this));

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // This dereferences the manager, so a null value fails here with a NullPointerException.
        supportFragmentManager.getClass();
        // On recreation the FragmentManager restores the existing fragment, so adding another one
        // would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransactionCompat = supportFragmentManager.beginTransaction();
            HotspotSettingsFragment fragment = new HotspotSettingsFragment();
            // The fragment goes into the preference2 container with no tag.
            fragmentTransactionCompat.add(R.id.preference2, fragment, null);
            fragmentTransactionCompat.commit();
        }
    }
}
