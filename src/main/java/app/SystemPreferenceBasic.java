/*
 * Shows the basic settings screen. The activity sets orientation and the toolbar, and on a fresh
 * start only it adds BasicPreferencesFragment to the preference container. The fragment inflates
 * main_preferences_basic in onCreate rather than in onCreatePreferences. It then looks up each
 * preference by key, fills in summaries, and attaches change and click listeners. The stability
 * checkbox mirrors the system battery-optimisation state, and activityResultLauncher carries the
 * battery whitelist result back to the fragment.
 */
package app;

import android.os.Bundle;
import android.os.PowerManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import net.alrolin.openvpn.AppBaseActivity;

import unnamed.ActivityResultContract;
import unnamed.Assertions;
import unnamed.BasePreferenceFragment;
import unnamed.BasicPrefClickListener;
import unnamed.BatteryCheckListener;
import unnamed.ClickCallback;
import unnamed.ClickDispatcher;
import unnamed.DelegatingCallback;
import unnamed.ErrorLog;

import xyz.eutvpn.app.R;

/**
 * Activity containing the preference fragment for basic settings.
 */
public class SystemPreferenceBasic extends AppBaseActivity {
    public static final int DEFAULT_VALUE = 0x0;

    /**
     * Preference fragment for basic settings.
     */
    public static class BasicPreferencesFragment extends BasePreferenceFragment {

        /**
         * These fields are filled in onCreate by key lookup and are then used without null checks.
         * Every key except clear_app_data must therefore exist in main_preferences_basic, or a
         * ClassCastException or NullPointerException follows.
         */
        public ListPreference appOrientationPref;
        public CheckBoxPreference showVipAccessControlPref;
        public PreferenceCategory experimentalCategory;
        public ListPreference vpnProtoPref;
        public ListPreference connectionNotificationsPref;
        public EditTextPreference customDns1Pref;
        public EditTextPreference customDns2Pref;
        public Preference uiModePref;
        public CheckBoxPreference improveStabilityPref;

        /**
         * Launcher used for the battery whitelist result callback.
         */
        public final DelegatingCallback activityResultLauncher =
                (DelegatingCallback) this.registerForActivityResult(new ActivityResultContract(1), new BatteryWhitelistBasic(this));

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // The preference manager is only set once super.onCreate has run. Without it, the fragment
            // asserts and returns, leaving the screen empty.
            if (getPreferenceManager() != null) {
                // When no screen is set yet, inflateFromResource builds one from the XML;
                // otherwise it adds the XML's items to the given screen.
                setPreferenceScreen(getPreferenceManager().inflateFromResource(
                        requireActivity(),
                        R.xml.main_preferences_basic,
                        getPreferenceScreen()
                ));
            } else {
                Assertions.fail("This should be called after super.onCreate.");
                return;
            }

            experimentalCategory = (PreferenceCategory) findPreference("experimental");
            PreferenceCategory generalCategory = (PreferenceCategory) findPreference("general");
            appOrientationPref = (ListPreference) findPreference("app_orientation");
            uiModePref = findPreference("application_ui_mode");
            vpnProtoPref = (ListPreference) findPreference("vpn_proto");
            showVipAccessControlPref = (CheckBoxPreference) findPreference("show_vip_access_control");
            connectionNotificationsPref = (ListPreference) findPreference("connection_notifications");
            improveStabilityPref = (CheckBoxPreference) findPreference("improve_connection_stability");
            customDns1Pref = (EditTextPreference) findPreference("custom_dns1");
            customDns2Pref = (EditTextPreference) findPreference("custom_dns2");

            vpnProtoPref.setOnPreferenceChangeListener(new ErrorLog(2));
            connectionNotificationsPref.setOnPreferenceChangeListener(new ErrorLog(4));
            // For non-pro users the VIP toggle is removed from its category rather than hidden, so
            // its listener is attached only when it stays.
            if (!AppHelper.isProMode(requireContext())) {
                experimentalCategory.removePreference(showVipAccessControlPref);
            } else {
                showVipAccessControlPref.setOnPreferenceChangeListener(new ErrorLog(5));
            }
            customDns1Pref.setOnBindEditTextListener(new ErrorLog(6));
            customDns1Pref.setSummary(
                    customDns1Pref.getText() == null || customDns1Pref.getText().isEmpty() ?
                            "Default" : customDns1Pref.getText());
            customDns1Pref.setOnPreferenceChangeListener(new BasicPrefClickListener(this, 0));
            customDns2Pref.setOnBindEditTextListener(new ErrorLog(7));
            customDns2Pref.setSummary(
                    customDns2Pref.getText() == null || customDns2Pref.getText().isEmpty() ?
                            "Default" : customDns2Pref.getText());
            customDns2Pref.setOnPreferenceChangeListener(new BasicPrefClickListener(this, 1));
            uiModePref.setOnPreferenceClickListener(new BasicPrefClickListener(this, 2));
            // The local variable shadows the field. Its value is read now, so the callback
            // receives the orientation in effect when the screen was built.
            ListPreference appOrientationPref = this.appOrientationPref;
            String currentOrientation = appOrientationPref.getValue();
            appOrientationPref.setOnPreferenceChangeListener(
                    new ClickCallback(10, this, currentOrientation));

            // Battery whitelist check
            String appPackageName = requireActivity().getPackageName();
            PowerManager powerManager = (PowerManager) requireActivity().getSystemService(POWER_SERVICE);
            // The checkbox takes the live system state, not a saved value, each time the fragment
            // is created. Its listener receives the same PowerManager and package name.
            improveStabilityPref.setChecked(powerManager.isIgnoringBatteryOptimizations(appPackageName));
            improveStabilityPref.setOnPreferenceChangeListener(
                    new BatteryCheckListener(this, powerManager, appPackageName, 6));

            Preference clearData = findPreference("clear_app_data");
            // This key is optional in the XML, so a missing preference simply gets no click
            // handler.
            if (clearData != null) {
                clearData.setOnPreferenceClickListener(new ErrorLog(3));
            }
        }

        /**
         * This is left empty because the screen is inflated in onCreate instead.
         */
        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Do nothing
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is applied before the layout is set, using the app's stored setting.
        setRequestedOrientation(AppHelper.getOrientationSetting(this));

        setContentView(R.layout.activity_preference_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Advanced Settings");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(25, this));

        // On recreation the FragmentManager restores the fragment itself, so adding it again would
        // stack a second copy in the container.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.preference, new BasicPreferencesFragment(), null);
            transaction.commit();
        }
    }

}
