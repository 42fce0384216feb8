/*
 * Handles a switch toggle for one of two activities, chosen by mode. Mode 0 treats the owner as an
 * ApplicationActivity and stores the state under "PKEY_12.1", enabling the select-all checkbox to
 * match. Any other mode treats the owner as an OpenVPNExpertClientActivity, saves the custom
 * payload switch and either fills and shows the payload fields or hides them.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.ApplicationActivity;

import net.alrolin.openvpn.OpenVPNExpertClientActivity;

import xyz.eutvpn.app.R;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseActivity owner;
    public final int mode;

    public SwitchCheckListener(BaseActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The owner must have the type matching its mode, or the cast throws ClassCastException.
        switch(this.mode) {
            case 0: {
                ApplicationActivity activity = (ApplicationActivity)this.owner;
                activity.editor.putBoolean("PKEY_12.1", isChecked).apply();
                activity.chkSelectAll.setEnabled(isChecked);
                // Enabled shows the label in white, and disabled in primaryDark.
                activity.txtSelectAllCheckbox.setTextColor(activity.getColor(isChecked ? R.color.white : R.color.primaryDark));
                // The adapter may not exist yet, so the refresh is skipped when it is null.
                if(activity.listAdapter != null) {
                    activity.listAdapter.notifyDataSetChanged();
                }

                activity.updateSelectionState();
                return;
            }
            default: {
                OpenVPNExpertClientActivity activity = (OpenVPNExpertClientActivity)this.owner;
                SharedPreferences prefs = activity.vpnPrefs;
                if(isChecked) {
                    // The saved method defaults to "HTTP" when none is stored and becomes the
                    // adapter's selected choice.
                    String method = prefs.getString(activity.getString(R.string.custom_payload_method_sess), "HTTP");
                    activity.vpnPrefs.edit().putBoolean(activity.getString(R.string.custom_payload_switch), true).apply();
                    activity.payloadMethodInput.setText(method);
                    activity.payloadInput.setText(activity.vpnPrefs.getString(activity.getString(R.string.custom_payload_sess), ""));
                    activity.proxyHostInput.setText(activity.vpnPrefs.getString(activity.getString(R.string.custom_proxy_host_sess), ""));
                    activity.proxyPortInput.setText(activity.vpnPrefs.getString(activity.getString(R.string.custom_proxy_port_sess), ""));
                    ChoiceAdapter adapter = new ChoiceAdapter(activity, new String[]{"HTTP", "SSL", "", "WEBSOCKET", "BACK QUERY", "MAGIC", "BACK INJECT"});
                    adapter.selected = method;
                    adapter.notifyDataSetChanged();
                    activity.payloadMethodInput.setAdapter(adapter);
                    activity.payloadMethodInput.setOnItemClickListener(new ItemClickHandler(activity, adapter, 0));
                    activity.payloadInput.requestFocus();
                    // 0 and 8 match View.VISIBLE and View.GONE; mode 3 keeps the soft keyboard
                    // hidden even though the payload field has focus.
                    activity.setPayloadControlsVisible(0);
                    activity.getWindow().setSoftInputMode(3);
                }
                else {
                    prefs.edit().putBoolean(activity.getString(R.string.custom_payload_switch), false).apply();
                    activity.setPayloadControlsVisible(8);
                }

                return;
            }
        }
    }
}
