/*
 * Handles clicks on the expert client screen by a fixed integer action chosen at construction, so
 * one listener class serves many buttons. Most actions call back into the activity (search panels,
 * dialogs, upgrade, host checker, stats) or start another activity. Action 5 builds a guide dialog
 * and wires its checkbox and help button to new listeners with actions 7 and 8. State is shared
 * through the activity's vpnPrefs: PKEY_44 records whether custom proxy settings are on, and
 * server_is_gaming gates the hotspot screen.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.AppHelper;
import app.FavoriteActivity;

import hotspot.HotspotActivity;

import net.alrolin.openvpn.OpenVPNExpertClientActivity;

import xyz.eutvpn.app.R;

public final class ExpertClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0–13 falls to the hotspot default.
     */
    public final int action;
    public final OpenVPNExpertClientActivity activity;

    public ExpertClickListener(OpenVPNExpertClientActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.openVipAccess();
                break;
            case 1:
                // The server and payload panels share one search panel, which is told which list
                // to filter and given a label.
                activity.showSearchPanel(activity.serverListView, "SERVER");
                break;
            case 2:
                activity.showSearchPanel(activity.payloadListView, "PAYLOAD");
                break;
            case 3:
                activity.hideSearchPanel();
                break;
            case 4:
                activity.payloadMethodInput.showDropDown();
                break;
            case 5:
                AppHelper.fadeIn(view);
                LayoutInflater inflater = activity.getLayoutInflater();
                // The parent is null because the view becomes the dialog's content rather than
                // being attached to an existing root.
                @SuppressLint("InflateParams") View guideLayout = inflater.inflate(R.layout.custom_payload_guide, null);

                Button help = guideLayout.findViewById(R.id.email_payload);
                TextView customizeProxyTxt = guideLayout.findViewById(R.id.customize_proxy_settings_txt);
                CheckBox customizeProxySettings = guideLayout.findViewById(R.id.customize_proxy_settings);
                // The checkbox starts from the stored flag, defaulting to off when it was never
                // saved.
                customizeProxySettings.setChecked(activity.vpnPrefs.getBoolean("PKEY_44", false));
                // The label gets a ClickDispatcher that holds the checkbox, while the checkbox
                // itself routes to action 7, which persists the choice.
                customizeProxyTxt.setOnClickListener(new ClickDispatcher(17, customizeProxySettings));
                customizeProxySettings.setOnClickListener(new ExpertClickListener(activity, 7));

                new AlertDialog.Builder(activity).setTitle(R.string.custom_payload_guide)
                        .setIcon(R.drawable.ic_rocket)
                        .setView(guideLayout)
                        .setNegativeButton(R.string.okay_btn, new DialogClickListener(18))
                        .show();

                // This is wired after show(), which works because guideLayout was inflated above
                // and is the dialog's view. The button opens the help email through action 8.
                help.setOnClickListener(new ExpertClickListener(activity, 8));
                break;
            case 6:
                activity.showDisconnectDialog();
                break;
            case 7:
                // This action is only attached to the guide's checkbox, so view is a
                // CompoundButton; any other view here would fail the cast.
                boolean isChecked = ((CompoundButton) view).isChecked();

                // Turning the option off clears both proxy inputs and blanks the stored session
                // host and port, so no stale value remains in the inputs or the preferences.
                if (!isChecked) {
                    activity.proxyHostInput.setText(null);
                    activity.proxyPortInput.setText(null);
                    activity.vpnPrefs.edit().putString(activity.getString(R.string.custom_proxy_host_sess), "").apply();
                    activity.vpnPrefs.edit().putString(activity.getString(R.string.custom_proxy_port_sess), "").apply();
                }

                // The flag is saved in every case, and the wrapper and divider are shown only
                // while it is on.
                PrefsUtil.putBoolean(activity.vpnPrefs, "PKEY_44", isChecked);
                activity.customProxyWrapper.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                activity.customProxyDivider.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case 8:
                AppHelper.fadeIn(view);
                TelephonyManager teleManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                String country = teleManager.getNetworkCountryIso();
                String carrierName = AppHelper.getCarrierName(activity);
                // The body is part of a mailto URI, so %0A encodes a line break. The country ISO
                // code is upper-cased (for example, "us" becomes "US") or left blank when null or
                // empty.
                String body = "Please Fill out:%0A%0A• Country: " + (country != null && !country.isEmpty() ? country.toUpperCase() : "") + "%0A• Network: " + carrierName + "%0A• Payload Host: ";
                Intent emailIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("mailto:helpdesk@support.example?subject=Sample App Payload&body=" + body));
                activity.startActivity(emailIntent);
                break;
            case 9:
                activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://guide.example/openvpn")));
                break;
            case 10:
                AppHelper.fadeIn(view);
                activity.startActivity(new Intent(activity, FavoriteActivity.class));
                break;
            case 11:
                AppHelper.fadeIn(view);
                activity.openUpgradePage();
                break;
            case 12:
                AppHelper.fadeIn(view);
                activity.setConnectionStatsVisible(true);
                break;
            case 13:
                AppHelper.fadeIn(view);
                activity.showHostChecker();
                break;
            default:
                AppHelper.fadeIn(view);
                // On gaming servers the hotspot screen is not opened, and a toast is shown
                // instead.
                if (!activity.vpnPrefs.getBoolean("server_is_gaming", false)) {
                    activity.startActivity(new Intent(activity, HotspotActivity.class));
                } else {
                    AppHelper.showToast(activity, "Hotspot are prohibited in gaming servers");
                }
                break;
        }
    }
}
