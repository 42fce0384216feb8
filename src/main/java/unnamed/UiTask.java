/*
 * A Runnable whose work is chosen by mode, and whose untyped fields are cast to different types in
 * each branch. Mode 0 handles a failed connection check. Mode 1 fills a list view with country
 * resources and scrolls to the saved country. Any other mode shows a dialog offering to restore a
 * found purchase. The six-argument constructor takes the mode; the five-argument one fixes mode 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.AppHelper;
import app.RemoveAdsUnlockPro;


import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import net.alrolin.openvpn.OpenVPNBaseActivity;
import net.alrolin.openvpn.OpenVPNExpertClientActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.eutvpn.app.R;

public final class UiTask implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object data;
    public final Object view;
    public final Object context;
    public final Object extra;

    /**
     * Arguments must match the casts in run. Mode 0 takes activity, ConnectionTestTask, Button,
     * LinearLayout, TextView. Other non-1 modes take RemoveAdsUnlockPro, SKU string, expiration
     * text, Context, Purchase.
     */
    public UiTask(BaseActivity baseActivity, Object text, Object textView1, Object one, Object year, int mode1) {
        mode = mode1;
        owner = baseActivity;
        data = text;
        view = textView1;
        context = one;
        extra = year;
    }

    /**
     * Argument order differs from field order: the label goes to extra, the list view to view and
     * the layout to context, as the mode 1 branch reads them.
     */
    public UiTask(UpdateCheckTask updateCheckTask, ArrayList resourceArrayList, TextView sub_resource_label, ListView listView, View layout) {
        this.mode = 1;
        this.owner = updateCheckTask;
        this.data = resourceArrayList;
        this.extra = sub_resource_label;
        this.view = listView;
        this.context = layout;
    }

    @Override
    public void run() {

        switch (mode) {
            case 0:
                OpenVPNBaseActivity activity1 = (OpenVPNBaseActivity) owner;
                ConnectionTestTask connectionTestTask = (ConnectionTestTask) data;
                Button check_connection_refresh = (Button) view;
                LinearLayout tv_check_connection_processing_result = (LinearLayout) context;
                TextView tv_check_connection_result = (TextView) extra;

                // Only status 2 acts. It stops the task, cancels the pending server check, resets
                // the button, swaps the progress layout for a red error text, and passes the local
                // IP to highlightText in black.
                if (connectionTestTask.status == 2) {
                    connectionTestTask.stopped = true;
                    activity1.delayHandler.removeCallbacks(activity1.pendingServerCheck);
                    check_connection_refresh.setText(R.string.check_btn);
                    tv_check_connection_processing_result.setVisibility(View.GONE);
                    tv_check_connection_result.setVisibility(View.VISIBLE);
                    tv_check_connection_result.setText(R.string.oops_internal_error);
                    tv_check_connection_result.setTextColor(activity1.getColor(R.color.danger));

                    String consoleText = AppHelper.getLocalIpAddress();
                    AppHelper.highlightText(activity1.getColor(R.color.black), tv_check_connection_result, consoleText);

                }
                break;
            case 1:
                UpdateCheckTask updateCheckTask = (UpdateCheckTask) owner;
                ArrayList resourceArrayList = (ArrayList) data;
                TextView sub_resource_label = (TextView) extra;
                ListView listView = (ListView) view;
                View layout = (View) context;

                OpenVPNExpertClientActivity activity2 = (OpenVPNExpertClientActivity) updateCheckTask.activity;
                OpenVPNExpertClientActivity baseActivity = (OpenVPNExpertClientActivity) updateCheckTask.extra;

                // Any exception from here on (missing key, bad JSON, failed cast) is swallowed,
                // leaving the rest of the list setup undone.
                try {

                    JSONObject jsonObj = baseActivity.resourceStore.readJson(baseActivity.getString(R.string.resources_countries));

                    JSONArray resources = new JSONArray(jsonObj.getString(baseActivity.getString(R.string.data)));

                    String selectedCC = baseActivity.vpnPrefs.getString("client_country_code", "");
                    // Starts at 0, so if no code matches or the inner parse fails, the first row
                    // is selected.
                    AtomicInteger position = new AtomicInteger(0);
                    try {
                        JSONArray data = new JSONArray(jsonObj.getString(activity2.getString(R.string.data)));
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonResource = data.getJSONObject(i);
                            String code = jsonResource.getString("code");
                            // Case-insensitive and first match wins; a saved "de" matching code
                            // "DE" at index 4 gives position 4.
                            if (code.equalsIgnoreCase(selectedCC)) {
                                position.set(i);
                                break;
                            }
                        }
                    } catch (JSONException ignored) {
                    }

                    // The found index is stored under PKEY_39 before the list is built.
                    baseActivity.vpnPrefs.edit().putInt("PKEY_39", position.get()).apply();

                    for (int i = 0; i < resources.length(); i++) {
                        // Appends to the caller's list; entries already in it are kept.
                        resourceArrayList.add(resources.getJSONObject(i));
                    }

                    CountryResourceAdapter myArrayAdapter = new CountryResourceAdapter(activity2, resourceArrayList, baseActivity.vpnPrefs);
                    sub_resource_label.setText(R.string.country_resources);
                    listView.setAdapter(myArrayAdapter);
                    int listViewHeight = layout.getMeasuredHeight(); //Height in pixels
                    // Puts the selected row near mid-height: with a 1200 px layout and a 100 px
                    // label, its top sits 500 px from the list top. An unmeasured layout reports
                    // 0.
                    listView.setSelectionFromTop(position.get(), listViewHeight / 2 - sub_resource_label.getHeight());

                    listView.setOnItemClickListener(new ItemClickHandler(updateCheckTask, myArrayAdapter, 1));

                    myArrayAdapter.notifyDataSetChanged();
                } catch (Exception ignored) {

                }
                break;
            default:
                RemoveAdsUnlockPro removeAdsUnlockPro = (RemoveAdsUnlockPro) owner;
                String forSKU = (String) data;
                String expirationDateText = (String) view;
                Context context1 = (Context) context;
                Purchase pr = (Purchase) extra;

                // A new dialog is built only if none exists or the last one is no longer showing,
                // so dialogs don't stack.
                if (removeAdsUnlockPro.alertDialog == null || !removeAdsUnlockPro.alertDialog.isShowing()) {
                    String text1 = "Record purchase of ";
                    // An SKU matching none of the three adds no product name, giving "Record
                    // purchase of  found, …".
                    if (forSKU.equals(RemoveAdsUnlockPro.getItemSkuRemoveAds()))
                        text1 += "Remove Advertisements";
                    else if (forSKU.equals(RemoveAdsUnlockPro.getItemSkuUnlockPro()))
                        text1 += "Unlock Pro";
                    else if (forSKU.equals(RemoveAdsUnlockPro.getItemSkuRemoveAdsUnlockPro()))
                        text1 += "Remove Ads & Unlock Pro";

                    text1 += " found, would you like to restore it?";
                    // The HTML expiration line is added only when the text is non-empty.
                    if (!expirationDateText.isEmpty())
                        text1 += "<br/><br/><small><b>Expiration: </b>" + expirationDateText + "</small>";

                    // Not cancelable, so only Restore (which gets the purchase) or Cancel closes
                    // it.
                    removeAdsUnlockPro.alertDialog = new AlertDialog.Builder(context1)
                            .setTitle(RemoveAdsUnlockPro.tierName(forSKU))
                            .setIcon(R.drawable.ic_upgrade)
                            .setMessage(Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY))
                            .setPositiveButton(R.string.restore, new PauseClickListener(removeAdsUnlockPro, context1, pr, 2))
                            .setNegativeButton(removeAdsUnlockPro.getString(R.string.cancel_btn), new DialogClickListener(21))
                            .setCancelable(false)
                            .create();
                    // show throws BadTokenException if the context's window is gone; it is
                    // swallowed and the Cancel button is not recolored.
                    try {
                        removeAdsUnlockPro.alertDialog.show();
                        removeAdsUnlockPro.alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context1.getColor(R.color.primaryDark));
                    } catch (WindowManager.BadTokenException ignored) {
                    }
                }

        }

    }
}
