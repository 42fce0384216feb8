/*
 * Shows the expert settings screen. It has the same structure as the basic one but offers more
 * preferences. The activity adds ExpertPreferencesFragment once, on a fresh start. The fragment
 * inflates main_preferences_expert in onCreate, looks up each preference by key, and removes the
 * VIP toggle or the map widget when the pro or no-ads checks fail. It then sets summaries from the
 * stored text and attaches change and click listeners. Battery whitelist results return through
 * activityResultLauncher to BatteryWhitelistExpert.
 */
package app;

import android.content.Context;
import android.media.MediaPlayer;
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

import java.util.Objects;

import net.alrolin.openvpn.AppBaseActivity;

import unnamed.ActivityResultContract;
import unnamed.Assertions;
import unnamed.BasePreferenceFragment;
import unnamed.BatteryCheckListener;
import unnamed.ClickCallback;
import unnamed.ClickDispatcher;
import unnamed.DelegatingCallback;
import unnamed.ErrorLog;
import unnamed.ExpertPrefClickListener;
import unnamed.PrefNames;
import unnamed.ResourceStore;

import xyz.eutvpn.app.R;

/**
 * Activity containing the preference fragment for expert settings.
 */
public class SystemPreferenceExpert extends AppBaseActivity {
    public static final int DEFAULT_VALUE = 0x0;

    public static class ExpertPreferencesFragment extends BasePreferenceFragment {

        /**
         * Most of these fields are assigned in onCreate by key lookup and are then dereferenced
         * without checks. So every key used that way must exist in main_preferences_expert, or a
         * ClassCastException or NullPointerException follows.
         */
        public PreferenceCategory generalCategory;
        public PreferenceCategory experimentalCategory;
        public ListPreference vpnProtoPref;
        public ListPreference appOrientationPref;
        public Preference uiModePref;
        public ListPreference serverRoutinePref;
        public ListPreference miscConnectionMethodPref;
        public ResourceStore serverHelper;
        public CheckBoxPreference noProxySpecialPayloadPref;
        public CheckBoxPreference showMapWidgetPref;
        public CheckBoxPreference showVipAccessControlPref;
        public ListPreference connectionNotificationsPref;
        public EditTextPreference customDns1Pref;
        public EditTextPreference customDns2Pref;
        public EditTextPreference excludeIpsPref;
        public CheckBoxPreference improveStabilityPref;
        public EditTextPreference maxRetriesPref;
        public MediaPlayer mediaPlayer;

        /**
         * Launcher used for the battery whitelist result callback.
         */
        public final DelegatingCallback activityResultLauncher =
                (DelegatingCallback) this.registerForActivityResult(new ActivityResultContract(1), new BatteryWhitelistExpert(this));

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // The preference manager is only set once super.onCreate has run. Without it, the fragment
            // asserts and returns with an empty screen.
            if (getPreferenceManager() != null) {
                // When no screen is set yet, inflateFromResource builds one from the XML;
                // otherwise it adds the XML's items to the given screen.
                setPreferenceScreen(getPreferenceManager().inflateFromResource(
                        requireActivity(),
                        R.xml.main_preferences_expert,
                        getPreferenceScreen()
                ));
            } else {
                Assertions.fail("This should be called after super.onCreate.");
                return;
            }

            experimentalCategory = (PreferenceCategory) findPreference("experimental");
            generalCategory = (PreferenceCategory) findPreference("general");
            appOrientationPref = (ListPreference) findPreference("app_orientation");
            uiModePref = findPreference("application_ui_mode");
            vpnProtoPref = (ListPreference) findPreference("vpn_proto");
            miscConnectionMethodPref = (ListPreference) findPreference("misc_connection_method");
            noProxySpecialPayloadPref = (CheckBoxPreference) findPreference("no_proxy_special_payload");
            showMapWidgetPref = (CheckBoxPreference) findPreference("show_map_widget");
            showVipAccessControlPref = (CheckBoxPreference) findPreference("show_vip_access_control");
            connectionNotificationsPref = (ListPreference) findPreference("connection_notifications");
            improveStabilityPref = (CheckBoxPreference) findPreference("improve_connection_stability");
            serverRoutinePref = (ListPreference) findPreference("server_routine_self_maintenance_notification");
            customDns1Pref = (EditTextPreference) findPreference("custom_dns1");
            customDns2Pref = (EditTextPreference) findPreference("custom_dns2");
            excludeIpsPref = (EditTextPreference) findPreference("exclude_ips");
            maxRetriesPref = (EditTextPreference) findPreference("max_retries");

            vpnProtoPref.setOnPreferenceChangeListener(new ErrorLog(8));
            connectionNotificationsPref.setOnPreferenceChangeListener(new ErrorLog(9));
            miscConnectionMethodPref.setOnPreferenceChangeListener(new ErrorLog(10));
            noProxySpecialPayloadPref.setOnPreferenceChangeListener(new ErrorLog(11));
            // Without pro mode, the VIP toggle is removed outright and gets no listener.
            if (!AppHelper.isProMode(requireContext())) {
                experimentalCategory.removePreference(showVipAccessControlPref);
            } else {
                showVipAccessControlPref.setOnPreferenceChangeListener(new ErrorLog(12));
            }
            // The map widget toggle is kept only in no-ads mode; otherwise it is removed from the
            // general category.
            if (!AppHelper.isNoAdsMode(requireContext())) {
                generalCategory.removePreference(showMapWidgetPref);
            } else {
                Context context = getContext();
                // This throws a NullPointerException if the fragment is not attached, instead of
                // failing later inside getSharedPreferences.
                Objects.requireNonNull(context);
                // The value is read from the app's own prefs file. If show_map_widget was never
                // saved there, it falls back to the default preferences' "map" entry, which is
                // itself false when absent.
                boolean booleanValue = context.getSharedPreferences(
                        PrefNames.prefsFileName(context),
                        Context.MODE_PRIVATE
                ).getBoolean(
                        "show_map_widget",
                        AppHelper.getPreferences(getContext()).getBoolean("map", false)
                );
                showMapWidgetPref.setChecked(booleanValue);
                showMapWidgetPref.setOnPreferenceChangeListener(new ErrorLog(13));
            }
            customDns1Pref.setOnBindEditTextListener(new ErrorLog(14));
            // A null or empty value shows "Default", while any stored text is shown as is. This
            // summary is set only once, here.
            customDns1Pref.setSummary(
                    customDns1Pref.getText() == null || customDns1Pref.getText().isEmpty() ?
                            "Default" : customDns1Pref.getText());
            customDns1Pref.setOnPreferenceChangeListener(new ExpertPrefClickListener(this, 0));
            customDns2Pref.setOnBindEditTextListener(new ErrorLog(15));
            customDns2Pref.setSummary(
                    customDns2Pref.getText() == null || customDns2Pref.getText().isEmpty() ?
                            "Default" : customDns2Pref.getText());
            customDns2Pref.setOnPreferenceChangeListener(new ExpertPrefClickListener(this, 1));
            excludeIpsPref.setOnBindEditTextListener(new ErrorLog(16));
            // When empty, the summary shows the hint text, which describes the expected
            // semicolon-separated format.
            excludeIpsPref.setSummary(
                    excludeIpsPref.getText() == null || excludeIpsPref.getText().isEmpty() ?
                            "Exclude IP addresses (separated by semicolon)" : excludeIpsPref.getText());
            excludeIpsPref.setOnPreferenceChangeListener(new ExpertPrefClickListener(this, 2));
            // This uses the same fallback pattern, so an unset value shows the hint rather than a
            // number.
            maxRetriesPref.setSummary(
                    maxRetriesPref.getText() == null || maxRetriesPref.getText().isEmpty() ?
                            "Max retries value VPN reconnects" : maxRetriesPref.getText());
            maxRetriesPref.setOnPreferenceChangeListener(new ExpertPrefClickListener(this, 3));
            uiModePref.setOnPreferenceClickListener(new ExpertPrefClickListener(this, 4));
            // The local variable shadows the field. Its current value is captured so the callback
            // knows the orientation in effect when the screen opened.
            ListPreference appOrientationPref = this.appOrientationPref;
            String currentOrientation = appOrientationPref.getValue();
            appOrientationPref.setOnPreferenceChangeListener(
                    new ClickCallback(11, this, currentOrientation));
            serverRoutinePref.setOnPreferenceChangeListener(new ExpertPrefClickListener(this, 5));

            // Battery whitelist check
            String appPackageName = requireActivity().getPackageName();
            PowerManager powerManager = (PowerManager) requireActivity().getSystemService(POWER_SERVICE);
            // The checkbox reflects the live system state each time the fragment is created, not a
            // stored value.
            improveStabilityPref.setChecked(powerManager.isIgnoringBatteryOptimizations(appPackageName));
            improveStabilityPref.setOnPreferenceChangeListener(
                    new BatteryCheckListener(this, powerManager, appPackageName, 7)
            );

            Preference clearData1 = findPreference("clear_ota_servers");
            // Both clear actions are optional keys, so each click handler is attached only when
            // its preference exists.
            if (clearData1 != null) {
                clearData1.setOnPreferenceClickListener(new ExpertPrefClickListener(this, 6));
            }

            Preference clearData = findPreference("clear_app_data");
            if (clearData != null) {
                clearData.setOnPreferenceClickListener(new ErrorLog(17));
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
        setRequestedOrientation(AppHelper.getOrientationSetting(this));

        setContentView(R.layout.activity_preference_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Advanced Settings");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(26, this));

        // On recreation the FragmentManager restores the fragment itself, so it is added only on a
        // first start.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.preference, new ExpertPreferencesFragment(), null);
            transaction.commit();
        }
    }

}
