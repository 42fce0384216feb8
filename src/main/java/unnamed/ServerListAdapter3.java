/*
 * Binds server rows and group header rows from a list of JSON objects into list items for an
 * Android list. getView inflates a new row for each position and hands it to bindView. bindView
 * checks the item's name: a header shows a coloured, underlined group label, and a server row
 * shows its flag, a latency icon, badges, load percentage and status styling. Stored preferences
 * supply cached latency scores per server and the currently selected position. Any failure while
 * reading the item stops the binding quietly.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.AppHelper;

import com.google.android.material.imageview.ShapeableImageView;

import java.io.IOException;
import java.util.ArrayList;

import net.alrolin.openvpn.OpenVPNExpertClientActivity;

import org.json.JSONObject;

import xyz.eutvpn.app.R;

public final class ServerListAdapter3 extends BaseListAdapter implements Filterable {
    /**
     * Only its static favourite lookup is used in this class.
     */
    public final ServerRules helper;
    public final SharedPreferences prefs;
    /**
     * Holds the list exactly as supplied, while items can be reassigned (for example by the
     * filter) to change what the adapter shows.
     */
    public final ArrayList originalItems;
    public ArrayList items;

    public ServerListAdapter3(OpenVPNExpertClientActivity context, ArrayList items) {
        super(context, R.layout.listview_server, items);
        this.helper = new ServerRules(context);
        this.prefs = AppHelper.getPreferences(context);
        this.items = items;
        // Both fields start as the same list object, so changes made to that list show up in both
        // until items is replaced.
        this.originalItems = items;
    }

    /**
     * fromView enables highlighting of the selected row; the rest of the binding is the same
     * either way.
     */
    public final void bindView(View convertView, int position, boolean fromView) {
        SharedPreferences prefs = this.prefs;
        View listServerView = (LinearLayout) convertView.findViewById(R.id.list_item_server_view);

        // Any exception from here on, such as a missing JSON key or a non-numeric status, is
        // swallowed. Views already set keep their new values and the rest keep the layout
        // defaults.
        try {
            JSONObject item = (JSONObject) this.items.get(position);

            String name = item.getString("name");
            String type = item.getString("type");

            // A name of "GROUP" marks a section header. Its type field becomes the header label,
            // and the server-item views are hidden.
            if (name.equals("GROUP")) {
                LinearLayout groupView = (LinearLayout) convertView.findViewById(R.id.list_group);
                TextView groupText = (TextView) convertView.findViewById(R.id.list_group_item);
                LinearLayout view = (LinearLayout) convertView.findViewById(R.id.list_item);

                // The label is renamed before the switch, so an "AUTO" group finds no matching
                // case and falls through to white text.
                if (type.equals("AUTO")) {
                    type = "AUTO SELECT";
                }

                groupText.setText(type);
                groupText.setPaintFlags(groupText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                switch (type) {
                    case "SPECIAL":
                        groupText.setTextColor(convertView.getContext().getColor(R.color.maroon));
                        break;
                    case "SUPREME":
                        groupText.setTextColor(convertView.getContext().getColor(R.color.info));
                        break;
                    case "OCEANIA":
                        groupText.setTextColor(convertView.getContext().getColor(R.color.tm_network));
                        break;
                    case "AMERICA":
                        groupText.setTextColor(convertView.getContext().getColor(R.color.sun_network));
                        break;
                    case "ASIA":
                        groupText.setTextColor(convertView.getContext().getColor(R.color.tnt_network));
                        break;
                    case "EXCLUSIVE":
                        groupText.setTextColor(convertView.getContext().getColor(R.color.warning));
                        break;
                    case "AFRICA":
                        groupText.setTextColor(convertView.getContext().getColor(R.color.smart_tnt_network));
                        break;
                    case "EUROPE":
                        groupText.setTextColor(convertView.getContext().getColor(R.color.globe_network));
                        break;
                    case "STANDARD":
                        groupText.setTextColor(convertView.getContext().getColor(R.color.danger));
                        break;
                    default:
                        groupText.setTextColor(convertView.getContext().getColor(android.R.color.white));
                        break;
                }

                groupView.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);

                // The header row container is made focusable and clickable.
                listServerView.setFocusable(true);
                listServerView.setClickable(true);
            } else {
                TextView serverName = (TextView) convertView.findViewById(R.id.server_item_name);
                ShapeableImageView serverFlag = (ShapeableImageView) convertView.findViewById(R.id.server_flag);
                ImageView serverOTA = (ImageView) convertView.findViewById(R.id.server_ota);
                ImageView serverFavorite = (ImageView) convertView.findViewById(R.id.server_favorite);
                ImageView serverTorrent = (ImageView) convertView.findViewById(R.id.allow_torrent);
                ImageView gamingServer = (ImageView) convertView.findViewById(R.id.gaming_server);
                ImageView proServer = (ImageView) convertView.findViewById(R.id.pro_server);
                ImageView serverLocked = (ImageView) convertView.findViewById(R.id.server_locked);
                LinearLayout serverInfo = (LinearLayout) convertView.findViewById(R.id.server_additional_info);
                TextView serverTag = (TextView) convertView.findViewById(R.id.server_tags);
                ImageView secretServer = (ImageView) convertView.findViewById(R.id.secret_server);
                View vipSever = convertView.findViewById(R.id.vip_server);
                TextView percentageConnected = (TextView) convertView.findViewById(R.id.percentage_connected);
                View serverStatus = convertView.findViewById(R.id.server_status);
                ImageView serverLatency = (ImageView) convertView.findViewById(R.id.server_latency);
                View listItemSelected = convertView.findViewById(R.id.list_item_selected);

                String countryCode = item.getString("code");
                String serverId = item.getString("server_id");
                // Comma-separated tags are shown with a space after each comma, e.g. "a,b" becomes
                // "a, b".
                String tags = item.getString("tags").replace(",", ", ");
                String publishAppPackage = item.getString("publish_app_package");
                boolean isGaming = item.getBoolean("is_gaming");
                boolean isVip = item.getBoolean("is_vip");
                boolean isPrivate = item.getBoolean("is_private");
                int clientDistance = item.getInt("client_distance");
                // Status arrives as a string and must parse as an integer; 1, 0 and -1 are styled
                // differently below.
                int status = Integer.parseInt(item.getString("status"));
                boolean isSleeping = item.getBoolean("sleeping");
                String source = item.getString("source");
                boolean allowTorrent = item.getBoolean("allow_torrent");
                boolean hasFav = ServerRules.hasFavorite(serverId);

                serverName.setText(name);

                String latencyKey = "PKEY_27" + serverId;
                int levelServerLatency;
                // A latency score cached in preferences for this server wins; otherwise the item's
                // client_distance is used.
                int latencyScore = prefs.getInt(latencyKey, clientDistance);

                // Lower stored score means a better latency level; non-positive status shows level 0
                if (status <= 0) {
                    levelServerLatency = 0;
                } else if (latencyScore <= 3200) {
                    levelServerLatency = 4;
                } else if (latencyScore <= 6400) {
                    levelServerLatency = 3;
                } else if (latencyScore <= 12800) {
                    levelServerLatency = 2;
                } else {
                    levelServerLatency = 1;
                }

                // Both images load inside one try. If the latency asset fails to open, the flag is
                // never tried and the default flag is shown. If only the flag fails, the latency
                // icon stays set.
                try {
                    Drawable latency = Drawable.createFromStream(convertView.getContext().getAssets().open("latency/" + levelServerLatency + ".png"), null);
                    serverLatency.setImageDrawable(latency);
                    // The country code is lowercased for the asset name, e.g. "US" opens
                    // flags/flag_us.png.
                    Drawable flag = Drawable.createFromStream(convertView.getContext().getAssets().open("flags/flag_" + countryCode.toLowerCase() + ".png"), null);
                    serverFlag.setImageDrawable(flag);
                } catch (IOException ex) {
                    serverFlag.setImageResource(R.drawable.flag_default);
                }

                // Every badge starts hidden and the info block starts visible, so what is visible
                // afterwards depends only on this item.
                proServer.setVisibility(View.GONE);
                secretServer.setVisibility(View.GONE);
                vipSever.setVisibility(View.GONE);
                serverFavorite.setVisibility(View.GONE);
                serverOTA.setVisibility(View.GONE);
                serverTorrent.setVisibility(View.GONE);
                gamingServer.setVisibility(View.GONE);
                serverLocked.setVisibility(View.GONE);
                serverInfo.setVisibility(View.VISIBLE);

                // AUTO-type servers never show badges or the lock.
                if (!type.equals("AUTO")) {
                    // An empty publish_app_package shows the pro badge; likewise an empty source
                    // shows the OTA badge below.
                    if (publishAppPackage.equals("")) {
                        proServer.setVisibility(View.VISIBLE);
                    }

                    if (isPrivate) {
                        secretServer.setVisibility(View.VISIBLE);
                    }

                    if (isVip) {
                        vipSever.setVisibility(View.VISIBLE);
                    }

                    if (hasFav) {
                        serverFavorite.setVisibility(View.VISIBLE);
                    }

                    if (source.equals("")) {
                        serverOTA.setVisibility(View.VISIBLE);
                    }

                    if (allowTorrent) {
                        serverTorrent.setVisibility(View.VISIBLE);
                    }

                    if (isGaming) {
                        gamingServer.setVisibility(View.VISIBLE);
                    }

                    // A VIP server is shown locked, with its additional info hidden, unless no-ads
                    // mode is on or an activation time is present.
                    if (isVip) {
                        if (!AppHelper.isNoAdsMode(convertView.getContext()) && !AppHelper.hasActivationTime(convertView.getContext())) {
                            serverLocked.setVisibility(View.VISIBLE);
                            serverInfo.setVisibility(View.GONE);
                        }
                    }
                }

                serverTag.setText(tags);

                int percentageConnectedInt = Integer.parseInt(item.getString("percentage_connected"));

                // The displayed value is capped at 100, e.g. 135 shows "100%". The uncapped value
                // still drives the badge colour below.
                String[] percentage = {Math.min(percentageConnectedInt, 100) + "%"};

                percentageConnected.setText(percentage[0]);

                // Status 1 shows normal white text, with a sleeping icon instead of the up arrow
                // when the server sleeps. Any other status strikes the name through, and only -1
                // and 0 also change its icon and colour.
                if (status == 1) {
                    serverName.setTextColor(convertView.getContext().getColor(R.color.white));
                    serverName.setPaintFlags(0);
                    if (!isSleeping) {
                        serverStatus.setBackground(convertView.getContext().getDrawable(R.drawable.ic_arrow_up_success));
                    } else {
                        serverStatus.setBackground(convertView.getContext().getDrawable(R.drawable.ic_sleeping));
                    }
                } else {
                    if (status == -1) {
                        serverStatus.setBackground(convertView.getContext().getDrawable(R.drawable.ic_arrow_down_danger));
                        serverName.setTextColor(convertView.getContext().getColor(R.color.danger));
                    } else if (status == 0) {
                        serverStatus.setBackground(convertView.getContext().getDrawable(R.drawable.ic_gavel));
                        serverName.setTextColor(convertView.getContext().getColor(R.color.warning));
                    }
                    serverName.setPaintFlags(serverName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // Badge thresholds on the load: 0–30 success, 31–60 info, 61–90 warning, above 90
                // danger. For example, 45 gets the info badge.
                if (percentageConnectedInt <= 30) {
                    percentageConnected.setBackgroundResource(R.drawable.custom_badge_success);
                } else if (percentageConnectedInt <= 60) {
                    percentageConnected.setBackgroundResource(R.drawable.custom_badge_info);
                } else if (percentageConnectedInt <= 90) {
                    percentageConnected.setBackgroundResource(R.drawable.custom_badge_warning);
                } else {
                    percentageConnected.setBackgroundResource(R.drawable.custom_badge_danger);
                    // At 100 or more the percentage text is replaced by the "full" string
                    // resource.
                    if (percentageConnectedInt >= 100) {
                        percentageConnected.setText(R.string.full);
                    }
                }

                if (fromView) {
                    // The selected position is read from preferences and defaults to 2 when unset.
                    // The green name colour applies only when that server is up and not sleeping,
                    // while the background and marker apply regardless.
                    if (prefs.getInt("PKEY_4.1", 2) == position) {
                        if (status == 1 && !isSleeping) {
                            serverName.setTextColor(convertView.getContext().getColor(R.color.success));
                            serverTag.setTextColor(convertView.getContext().getColor(R.color.secondary));
                        }

                        listServerView.setBackgroundColor(convertView.getContext().getColor(R.color.dark_bg));
                        listItemSelected.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception ex) {
            // do nothing
        }
    }

    @Override
    public final int getCount() {
        // A null item list counts as empty rather than throwing.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final Filter getFilter() {
        // A new filter bound to this adapter is created on every call.
        return new PayloadFilter(this, 4);
    }

    @Override
    public final Object getItem(int i) {
        // Throws for positions outside the current items list.
        return (JSONObject) this.items.get(i);
    }

    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup viewGroup) {
        // The supplied convertView is never reused; a new row is inflated each time, so properties
        // bindView leaves untouched start from layout defaults.
        View rowView = LayoutInflater.from(this.getContext()).inflate(R.layout.listview_server, viewGroup, false);
        this.bindView(rowView, i, true);
        return rowView;
    }
}
