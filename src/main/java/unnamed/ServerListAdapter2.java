/*
 * List adapter that turns each JSON server entry into a freshly inflated row. Each row shows the
 * server's name, tags, flag, latency icon, feature badges and favorite heart, and a click listener
 * carries the server_id. getCount, getItem and getView read servers, which starts as the same list
 * as allServers. getFilter hands this adapter to a new PayloadFilter. A stored per-server
 * measurement from SharedPreferences decides which latency icon is used.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.AppHelper;

import com.google.android.material.imageview.ShapeableImageView;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

import xyz.eutvpn.app.R;

public final class ServerListAdapter2 extends ArrayAdapter implements Filterable {
    /**
     * Both this and servers point to the constructor's list at first.
     */
    public final ArrayList allServers;
    public ArrayList filteredServers;
    public ArrayList servers;
    public final SharedPreferences prefs;
    public final ObjectHolder favorites;

    public ServerListAdapter2(Context context, ArrayList serverList) {
        super(context, R.layout.listview_favorites, serverList);
        this.servers = serverList;
        this.allServers = serverList;
        this.prefs = AppHelper.getPreferences(context);
        this.favorites = new ObjectHolder(context);
    }

    @Override
    public final Filter getFilter() {
        // Each call builds a new filter bound to this adapter.
        return new PayloadFilter(this, 5);
    }

    @Override
    public final int getCount() {
        return servers.size();
    }

    @Override
    public final Object getItem(int position) {
        return (JSONObject) this.servers.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, matching the count given by getViewTypeCount.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // The passed-in view is never reused; every call inflates a new row.
        view = LayoutInflater.from(this.getContext()).inflate(R.layout.listview_favorites, viewGroup, false);

        try {
            // The getters throw JSONException when a key is missing. All reads happen before any
            // view is touched, so one missing field leaves the row as inflated.
            JSONObject server = (JSONObject) this.servers.get(position);
            String name = server.getString("name");
            String countryCode = server.getString("code");
            String serverId = server.getString("server_id");
            // For example, "fast,p2p" becomes "fast, p2p".
            String tags = server.getString("tags").replace(",", ", ");
            String publishAppPackage = server.getString("publish_app_package");
            String source = server.getString("source");
            boolean isGaming = server.getBoolean("is_gaming");
            boolean isVip = server.getBoolean("is_vip");
            boolean isPrivate = server.getBoolean("is_private");
            boolean allowTorrent = server.getBoolean("allow_torrent");
            int distance = server.getInt("client_distance");

            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.list_item);
            TextView textView = (TextView) view.findViewById(R.id.server_item_name);
            ShapeableImageView flagView = (ShapeableImageView) view.findViewById(R.id.server_flag);
            ImageView otaView = (ImageView) view.findViewById(R.id.server_ota);
            ImageView torrentView = (ImageView) view.findViewById(R.id.allow_torrent);
            ImageView gamingView = (ImageView) view.findViewById(R.id.gaming_server);
            ImageView secretView = (ImageView) view.findViewById(R.id.secret_server);
            ImageView proView = (ImageView) view.findViewById(R.id.pro_server);
            TextView tagsView = (TextView) view.findViewById(R.id.server_tags);
            View vipView = view.findViewById(R.id.vip_server);
            ImageView latencyView = (ImageView) view.findViewById(R.id.server_latency);
            ImageView favoriteView = (ImageView) view.findViewById(R.id.favorite_status);

            // Level 2 stays only when the measured value is above 3200 and at most 6400.
            int latencyLevel = 2;
            linearLayout.setOnClickListener(new ItemClickListener(2, this, serverId));

            textView.setText(name);
            // A stored measurement overrides the distance reported by the server list
            int measured = this.prefs.getInt("PKEY_27" + serverId, distance);
            // At most 1600 gives level 4 and at most 3200 gives level 3; for example, 2500 picks
            // latency/3.png, while 7000 gives level 1.
            if (measured <= 1600) {
                latencyLevel = 4;
            } else if (measured <= 3200) {
                latencyLevel = 3;
            } else if (measured > 6400) {
                latencyLevel = 1;
            }

            try {
                // If this asset fails to open, the IOException skips every badge, the tags and the
                // heart, and jumps straight to the flag placeholder.
                latencyView.setImageDrawable(Drawable.createFromStream(view.getContext().getAssets()
                        .open("latency/" + latencyLevel + ".png"), null));

                if (publishAppPackage.equals("")) {
                    // Visibility 0 is View.VISIBLE. Badges are only ever turned on here, which
                    // relies on every row being freshly inflated.
                    proView.setVisibility(0);
                }
                if (isPrivate) {
                    secretView.setVisibility(0);
                }
                if (isVip) {
                    vipView.setVisibility(0);
                }
                if (source.equals("")) {
                    otaView.setVisibility(0);
                }
                if (allowTorrent) {
                    torrentView.setVisibility(0);
                }
                if (isGaming) {
                    gamingView.setVisibility(0);
                }

                tagsView.setText(tags);

                Context context = getContext();
                // The heart is filled when hasFavorite reports this server_id and shown as an
                // outline otherwise.
                favoriteView.setImageDrawable(context.getDrawable(ObjectHolder.hasFavorite(serverId)
                        ? R.drawable.ic_heart : R.drawable.ic_heart_outline));
                // The flag comes last: a country without a flag asset still gets the row's icons.
                flagView.setImageDrawable(Drawable.createFromStream(view.getContext().getAssets()
                        .open("flags/flag_" + countryCode.toLowerCase() + ".png"), null));
            } catch (IOException ex) {
                // Used when either the latency or the flag asset cannot be opened.
                flagView.setImageResource(R.drawable.sharehub);
            }
        }
        catch (Exception ex) {
            // A malformed entry leaves the row partly filled
        }

        return view;
    }

    @Override
    public final int getViewTypeCount() {
        // ListView requires at least one view type, so an empty list still reports 1.
        return Math.max(servers.size(), 1);
    }
}
