/*
 * Binds a list of payload JSON objects into rows of a connection picker, where entries named
 * "GROUP" become section headers and the rest become selectable payload rows. getView inflates a
 * row and hands it to bindView, which reads the JSON fields, decrypts the host fields through
 * CipherUtils and styles the row in stages. Two preference stores steer the styling:
 * connectionPrefs holds the misc connection method and the special-host switch, and keyPrefs holds
 * the flag switch and the selected position. getCount and getItem read the same payloads list that
 * bindView indexes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.AppConstant;
import app.AppHelper;

import com.google.android.material.imageview.ShapeableImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import net.alrolin.openvpn.OpenVPNExpertClientActivity;

import org.json.JSONObject;

import xyz.eutvpn.app.R;

public final class PayloadListAdapter extends BaseListAdapter {
    /**
     * Starts as the same list object as payloads. Being final, it keeps that list even if payloads
     * is later reassigned.
     */
    public final ArrayList payloadList;
    /**
     * Opened in private mode under the name from PrefNames. It is read for
     * "misc_connection_method" and for the special-host switch.
     */
    public final SharedPreferences connectionPrefs;
    public final SharedPreferences keyPrefs;
    /**
     * The list every row lookup uses. getCount treats null as empty, while getItem and bindView
     * index it directly.
     */
    public ArrayList payloads;

    static {System.loadLibrary("keys");}

    public PayloadListAdapter(OpenVPNExpertClientActivity context, ArrayList payloads) {
        super(context, R.layout.listview_payload, payloads);
        connectionPrefs = context.getSharedPreferences(PrefNames.getName(context), Context.MODE_PRIVATE);
        keyPrefs = AppHelper.getPreferences(context);
        this.payloads = payloads;
        this.payloadList = payloads;
    }

    /**
     * Returns the position itself, so each row reports its own view type.
     */
    @Override
    public int getItemViewType(int position) { return position; }

    /**
     * Checks the host against fixed service names in order and returns the first match, so a host
     * containing two of the names gets the earlier one's icon. The last check is an exact match,
     * so a subdomain of that host falls through to the misc icon. A null host throws.
     */
    public static int iconForHost(String host) {
        if (host.contains("instagram")) return R.drawable.ic_instagram;
        if (host.contains("spotify")) return R.drawable.ic_spotify;
        if (host.contains("google")) return R.drawable.ic_google;
        if (host.contains("discord")) return R.drawable.ic_discord;
        if (host.contains("facebook")) return R.drawable.ic_facebook;
        if (host.contains("youtube")) return R.drawable.ic_youtube;
        if (host.contains("tiktok")) return R.drawable.ic_tiktok;
        if (host.contains("twitter")) return R.drawable.ic_twitter;
        if (host.contains("snapchat")) return R.drawable.ic_snapchat;
        if (host.contains("viber")) return R.drawable.ic_viber;
        if (host.contains("netflix")) return R.drawable.ic_netflix;
        if (host.contains("wechat")) return R.drawable.ic_wechat;
        if (host.contains("telegram")) return R.drawable.ic_telegram;
        if (host.contains("whatsapp")) return R.drawable.ic_whatsapp;
        if (host.equals("x.com")) return R.drawable.ic_x;
        return R.drawable.ic_misc;
    }

    /**
     * Inflates a new row on each call and binds it with isGroupRow true, so the selected-row
     * highlight check applies.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.listview_payload, parent, false);
        bindView(view, position, true);
        return view;
    }

    /**
     * Binds one row in four try blocks. An exception in any block returns at once, so the row
     * keeps only the styling already applied. A missing JSON key throws from getString and ends
     * binding the same way.
     */
    public final void bindView(View rowView, int position, boolean isGroupRow) {
        TextView payloadNameText, payloadMethodTypeText, payloadDetails, recommendedText;
        ImageView payloadSim, specialHostIcon;
        ShapeableImageView countryFlag;
        LinearLayout payloadView, methodTypeView;
        View payloadSelected;
        String payloadName, payloadColor, payloadCountryCode, payloadHost, payloadMethod, payloadSpecialHost, payloadDetailsText;
        String payloadNetworkCode;
        boolean recommended;
        try {
            JSONObject payload = (JSONObject) payloads.get(position);
            payloadView = rowView.findViewById(R.id.list_item_payload_view);
            payloadName = payload.getString("name");
            payloadNetworkCode = payload.getString("network_code").toUpperCase();
            payloadColor = payload.getString("network_color").toUpperCase();
            payloadNameText = rowView.findViewById(R.id.payload_item_name);
            payloadSim = rowView.findViewById(R.id.payload_sim);
            specialHostIcon = rowView.findViewById(R.id.special_host);
            countryFlag = rowView.findViewById(R.id.country_flag);
            recommendedText = rowView.findViewById(R.id.recommended);
            payloadMethodTypeText = rowView.findViewById(R.id.method_type);
            methodTypeView = rowView.findViewById(R.id.method_type_wrapper);
            payloadDetails = rowView.findViewById(R.id.payload_details);
            payloadSelected = rowView.findViewById(R.id.list_item_selected);
            // "GROUP" entries are section headers, not payloads
            if (payloadName.equals("GROUP")) {
                LinearLayout groupHeaderView = rowView.findViewById(R.id.list_group);
                TextView groupHeaderText = rowView.findViewById(R.id.list_group_item);
                AutoCompleteTextView connectionMethodSelector = rowView.findViewById(R.id.misc_method);
                // A network_code of "direct" is uppercased to "DIRECT" and shown as "PROXYLESS";
                // "misc" becomes "MISC" and is shown as "MISCELLANEOUS". Any other code is shown
                // as it is. Only the misc header makes the method selector visible.
                String networkTitle = payloadNetworkCode.equals("DIRECT") ? "PROXYLESS" : payloadNetworkCode;
                networkTitle = networkTitle.equals("MISC") ? "MISCELLANEOUS" : networkTitle;
                groupHeaderText.setText(networkTitle);
                groupHeaderText.setTextColor(Color.parseColor(payloadColor));
                groupHeaderView.setVisibility(View.VISIBLE);
                connectionMethodSelector.setVisibility(View.GONE);
                if (networkTitle.equals("MISCELLANEOUS")) {
                    // The saved misc method, which defaults to "DEFAULT", is marked as selected in
                    // the ChoiceAdapter before the adapter is attached to the selector.
                    String savedMethod = connectionPrefs.getString("misc_connection_method", "DEFAULT");
                    connectionMethodSelector.setVisibility(View.VISIBLE);
                    String [] availableProxies = {"DEFAULT", "HTTP", "SSL", "V2RAY", "WEBSOCKET"};
                    ChoiceAdapter proxyProfileAdapter = new ChoiceAdapter(rowView.getContext(), availableProxies);
                    proxyProfileAdapter.selected = savedMethod;
                    proxyProfileAdapter.notifyDataSetChanged();
                    connectionMethodSelector.setAdapter(proxyProfileAdapter);
                    connectionMethodSelector.setOnClickListener(new ClickDispatcher(19,  connectionMethodSelector));
                    connectionMethodSelector.setOnItemClickListener(new MethodItemClickListener(this, connectionMethodSelector, proxyProfileAdapter));
                }
                return;
            }
            // From here the row is a payload. host and special_host are decrypted before use, and
            // a missing field ends binding with the payload view already visible.
            payloadView.setVisibility(View.VISIBLE);
            payloadCountryCode = payload.getString("network_country_code").toUpperCase();
            payloadHost = CipherUtils.decrypt(payload.getString("host"));
            payloadSpecialHost = CipherUtils.decrypt(payload.getString("special_host"));
            payloadMethod = payload.getString("method");
            payloadDetailsText = payload.getString("details");
        } catch (Exception ex) {return;}
        try {
            // Non-misc networks show a SIM chip on a tray tinted with the network colour. Misc
            // networks show the service icon for the lowercased host and clear the tray
            // background.
            if (!payloadNetworkCode.equals("MISC")) {
                payloadSim.setImageDrawable(rowView.getContext().getDrawable(R.drawable.telcom_sim_chip));
                Drawable drawable = Objects.requireNonNull(rowView.getContext().getDrawable(R.drawable.telcom_sim_tray));
                drawable.setTint(Color.parseColor(payloadColor));
                payloadSim.setBackground(drawable);
            } else {
                payloadSim.setImageDrawable(rowView.getContext().getDrawable(iconForHost(payloadHost.toLowerCase())));
                payloadSim.setBackground(null);
            }
            countryFlag.setVisibility(View.GONE);
            // Flags are only shown while PKEY_39 is 0
            if (!payloadCountryCode.isEmpty() && keyPrefs.getInt("PKEY_39", 0) == 0) {
                try {
                    // For example, the code "PH" opens flags/flag_ph.png. A missing asset throws
                    // IOException and the fallback drawable is shown instead; the flag becomes
                    // visible either way.
                    InputStream inputStream = rowView.getContext().getAssets().open("flags/flag_" + payloadCountryCode.toLowerCase() + ".png");
                    Drawable drawable = Drawable.createFromStream(inputStream, null);
                    countryFlag.setImageDrawable(drawable);
                } catch (IOException ex) {
                    countryFlag.setImageResource(R.drawable.sharehub);
                }
                countryFlag.setVisibility(View.VISIBLE);
            }
            recommendedText.setVisibility(View.GONE);
            // A name such as "Fast (Recommended)" shows the badge and is displayed as "Fast". The
            // replace only removes the suffix together with its leading space.
            recommended = payloadName.contains("(Recommended)");
            if (recommended) recommendedText.setVisibility(View.VISIBLE);
            payloadName = payloadName.replace(" (Recommended)", "");
            payloadNameText.setText(payloadName);
            payloadDetails.setText(payloadDetailsText);
            // Proxyless networks always use the direct method; otherwise the label follows the method
            String methodLabel;
            if (payloadNetworkCode.contains("DIRECT")) {
                payloadMethod = "DIRECT";
                methodLabel = "DIRECT";
            } else {
                // The exact checks for the SSL, V2RAY and V2RAY_PLUS constants run before the
                // websocket contains check, and any method that matches none of them is labelled
                // HTTP.
                methodLabel = payloadMethod.equals(AppConstant.METHOD_SSL) ? "SSL"
                        : payloadMethod.equals(AppConstant.METHOD_V2RAY) ? "V2RAY"
                        : payloadMethod.equals(AppConstant.METHOD_V2RAY_PLUS) ? "V2RAY +"
                        : payloadMethod.contains(AppConstant.METHOD_WEBSOCKET) ? "WS" : "HTTP";
            }
            payloadMethodTypeText.setText(methodLabel.replace("_", " "));
        } catch (Exception ex) {return;}
        try {
            int drawableResId;
            Drawable drawable;
            // payloadMethod was set to "DIRECT" for proxyless networks, so those rows get the
            // direct badge and a white label whatever method the JSON gave. Both V2RAY methods
            // share one badge.
            switch (payloadMethod) {
                case "WEBSOCKET": drawableResId = R.drawable.method_badge_websocket; break;
                case "SSL": drawableResId = R.drawable.method_badge_ssl; break;
                case "V2RAY_PLUS":
                case "V2RAY": drawableResId = R.drawable.method_badge_v2ray_plus; break;
                case "DIRECT": drawableResId = R.drawable.method_badge_direct; break;
                default: drawableResId = R.drawable.method_badge_http; break;
            }
            drawable = rowView.getContext().getDrawable(drawableResId);
            methodTypeView.setBackground(drawable);
        } catch (Exception ex) {return;}
        try {
            int colorResId;
            switch (payloadMethod) {
                case "V2RAY":
                case "V2RAY_PLUS": colorResId = R.color.maroon_plus; break;
                case "WEBSOCKET": colorResId = R.color.orange; break;
                case "DIRECT": colorResId = R.color.white; break;
                case "SSL": colorResId = R.color.success; break;
                default: colorResId = R.color.warning; break;
            }
            payloadMethodTypeText.setTextColor(rowView.getContext().getColor(colorResId));
            specialHostIcon.setVisibility(View.GONE);
            // The icon needs both a non-empty decrypted special host and a true value for the
            // setting named by the no_proxy_special_payload string resource, which defaults to
            // false.
            if (!payloadSpecialHost.isEmpty() && connectionPrefs.getBoolean(getContext().getString(R.string.no_proxy_special_payload), false)) {
                specialHostIcon.setVisibility(View.VISIBLE);
            }
            // Highlight the currently selected payload
            if (isGroupRow && keyPrefs.getInt("PKEY_5.1", 1) == position) {
                payloadNameText.setTextColor(rowView.getContext().getColor(R.color.success));
                payloadDetails.setTextColor(rowView.getContext().getColor(R.color.secondary));
                payloadView.setBackgroundColor(rowView.getContext().getColor(R.color.dark_bg));
                payloadSelected.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {return;}
    }

    @Override
    public Filter getFilter() {
        // Each call creates a new PayloadFilter bound to this adapter.
        return new PayloadFilter(this, 6);
    }

    @Override
    public int getCount() {
        // A null list shows no rows instead of throwing.
        if (payloads == null) {
            return 0;
        } else {
            return payloads.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position throws from the list.
        return (JSONObject) payloads.get(position);
    }
}
