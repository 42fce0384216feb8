/*
 * Handles list item clicks in one of two modes fixed at construction. Mode 0 saves the chosen
 * payload method to preferences, shows it in the input and marks it selected in the ChoiceAdapter.
 * Any other mode applies the chosen resource entry's country code to the activity, refreshes its
 * flag and payloads, and then dismisses the popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.Toast;

import net.alrolin.openvpn.OpenVPNExpertClientActivity;

import org.json.JSONObject;

import xyz.eutvpn.app.R;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
   public final int mode;
   public final Object host;
   public final ArrayAdapter adapter;

   public ItemClickHandler(Object host, ArrayAdapter adapter, int mode) {
      this.mode = mode;
      this.host = host;
      this.adapter = adapter;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      switch (this.mode) {
         case 0:
            // In mode 0, host must be the activity and adapter a ChoiceAdapter; any other types
            // fail the cast with ClassCastException.
            OpenVPNExpertClientActivity activity = (OpenVPNExpertClientActivity) this.host;
            ChoiceAdapter choiceAdapter = (ChoiceAdapter) this.adapter;
            
            String selectedOption = (String) parent.getItemAtPosition(position);
            activity.vpnPrefs.edit().putString(activity.getString(R.string.custom_payload_method_sess), selectedOption).apply();
            activity.payloadMethodInput.setText(selectedOption, false);
            // The selection is stored before notifyDataSetChanged so the redrawn rows reflect it.
            choiceAdapter.selected = selectedOption;
            choiceAdapter.notifyDataSetChanged();
            activity.payloadMethodInput.setAdapter(choiceAdapter);
            
            break;
            
         default:
            // In this mode, host must be an UpdateCheckTask whose extra is the activity and whose
            // view is a PopupWindow.
            UpdateCheckTask updateCheckTask = (UpdateCheckTask) this.host;
            ResourceAdapter resourceAdapter = (ResourceAdapter) this.adapter;
            OpenVPNExpertClientActivity activityInstance = (OpenVPNExpertClientActivity) updateCheckTask.extra;
            
            // Any exception, such as JSONException for a missing "code" or "name" key, is
            // swallowed, and the popup is still dismissed afterwards.
            try {
               JSONObject selectedResource = resourceAdapter.getEntry(position);
               if (selectedResource != null) {
                  int savedPosition = activityInstance.vpnPrefs.getInt("PKEY_39", 0);
                  // Picking the position already saved under PKEY_39 changes nothing and shows no
                  // toast. For example, with 2 saved, clicking item 2 only closes the popup.
                  if (savedPosition != position) {
                     activityInstance.vpnPrefs.edit()
                           .putInt("PKEY_39", position)
                           .putString("client_country_code", selectedResource.getString("code"))
                           .apply();
                     
                     activityInstance.loadCountryFlag();
                     // PKEY_5.1 is set to 1 only after the new country code is saved and the flag
                     // is reloaded, and before the payloads are refreshed.
                     activityInstance.vpnPrefs.edit().putInt("PKEY_5.1", 1).apply();
                     activityInstance.refreshPayloads();
                     
                     View listView = view;
                     String resourceName = selectedResource.getString("name");
                     Toast.makeText(listView.getContext(), resourceName + " resources applied!", Toast.LENGTH_SHORT).show();
                  }
               }
            } catch (Exception ignored) {
            }
            
            ((PopupWindow) updateCheckTask.view).dismiss();
            break;
      }
   }
}
