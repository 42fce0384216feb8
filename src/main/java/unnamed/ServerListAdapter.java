/*
 * Feeds a list of server entries, each a JSONObject, into a list view, building one row per entry
 * in getView. Entries named "GROUP" become coloured section headers, and all others become server
 * rows with a flag, latency bars, a load badge, a status icon and feature badges. Row appearance
 * also reads SharedPreferences: a stored per-server distance overrides the JSON one, and a stored
 * index marks the selected row. getCount, getItem and getView all read the items list, and
 * getFilter hands this adapter to a PayloadFilter.
 */
package unnamed;

import android.content.Context;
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
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

import xyz.eutvpn.app.R;

public final class ServerListAdapter extends BaseListAdapter implements Filterable
{
    
    /**
     * Obtained once from AppHelper at construction; getView reads it for the distance override and
     * the selected index.
     */
    public final SharedPreferences prefs;
    /**
     * Starts as the same list reference as items, but being final it keeps pointing at the
     * constructor's list.
     */
    public final ArrayList originalItems;
    /**
     * Backing list for counting and rendering; it is not final, so it can be replaced while
     * originalItems stays put.
     */
    public ArrayList items;
    
    public ServerListAdapter(Context context, ArrayList items)
    {
        super(context, R.layout.listview_server, items);
        prefs = AppHelper.getPreferences(context);
        this.items = items;
        originalItems = items;
    }
    
    /**
     * Returns the position itself, so every row index counts as a distinct view type.
     */
    @Override
    public int getItemViewType(int item)
    {
        return item;
    }
    
    /**
     * A null items list reports zero rows instead of throwing.
     */
    @Override
    public int getCount()
    {
        return (items == null) ? 0 : items.size();
    }
    
    /**
     * The cast means a list holding anything but JSONObject entries fails here with
     * ClassCastException.
     */
    @Override
    public Object getItem(int position)
    {
        return (JSONObject) items.get(position);
    }
    
    /**
     * Creates a new PayloadFilter bound to this adapter on each call, passing the value 2.
     */
    @Override
    public Filter getFilter()
    {
        return new PayloadFilter(this, 2);
    }
    
    /**
     * Inflates a fresh row on every call and never reuses the recycled view v. The outer catch
     * swallows any exception from missing JSON keys or number parsing, so the row comes back
     * partly filled instead of breaking the list.
     */
    @Override
    public View getView(int position, View v, ViewGroup parent)
    {
        SharedPreferences _prefs = prefs;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View _v = inflater.inflate(R.layout.listview_server, parent, false);
        LinearLayout serverView = _v.findViewById(R.id.list_item_server_view);
        String type;
        LinearLayout list_group, listItem;
        TextView group_item;
        ShapeableImageView serverFlag;
        try
        {
            JSONObject layout = (JSONObject) items.get(position);
            String name = layout.getString("name");
            type = layout.getString("type");
            // Header rows use the entry's type as their label.
            if (name.equals("GROUP"))
            {
                list_group = _v.findViewById(R.id.list_group);
                group_item = _v.findViewById(R.id.list_group_item);
                listItem = _v.findViewById(R.id.list_item);
                // The rename happens before the switch, so an AUTO header reads "AUTO SELECT" and,
                // matching no case, gets the default white colour.
                if (type.equals("AUTO")) type = "AUTO SELECT";
                group_item.setText(type);
                group_item.setPaintFlags(group_item.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                int color;
                switch (type)
                {
                    case "SPECIAL":
                        color = R.color.maroon;
                        break;
                    case "SUPREME":          
                        color = R.color.info;
                        break;
                    case "OCEANIA":          
                        color = R.color.tm_network;
                        break;
                    case "AMERICA": 
                        color = R.color.sun_network;         
                        break;
                    case "ASIA":
                        color = R.color.tnt_network;
                        break;
                    case "EXCLUSIVE": 
                        color = R.color.warning;          
                        break;
                    case "AFRICA":
                        color = R.color.smart_tnt_network;       
                        break;
                    case "EUROPE":
                        color = R.color.globe_network;          
                        break;
                    case "STANDARD":
                        color = R.color.danger;
                        break;
                    default:
                        color = android.R.color.white;
                }
                group_item.setTextColor(_v.getContext().getColor(color));
                list_group.setVisibility(View.VISIBLE);
                listItem.setVisibility(View.GONE);
                // Makes the header's container itself focusable and clickable.
                serverView.setFocusable(true);
                serverView.setClickable(true);
            }
            else
            {
                TextView server_item_name = _v.findViewById(R.id.server_item_name);
                serverFlag = _v.findViewById(R.id.server_flag);
                ImageView allow_torrent = _v.findViewById(R.id.allow_torrent);
                ImageView gaming_server = _v.findViewById(R.id.gaming_server);
                ImageView pro_server = _v.findViewById(R.id.pro_server);
                ImageView server_locked = _v.findViewById(R.id.server_locked);
                LinearLayout server_additional_info = _v.findViewById(R.id.server_additional_info);
                TextView server_tags = _v.findViewById(R.id.server_tags);
                ImageView secret_server = _v.findViewById(R.id.secret_server);
                View vip_server = _v.findViewById(R.id.vip_server);
                TextView percentage_connected = _v.findViewById(R.id.percentage_connected);
                View server_status =_v.findViewById(R.id.server_status);
                ImageView server_latency =  _v.findViewById(R.id.server_latency);
                View item_selected = _v.findViewById(R.id.list_item_selected);
                String countryCode = layout.getString("code");
                String serv_id = layout.getString("server_id");
                String tags = layout.getString("tags");
                String pkg = layout.getString("publish_app_package");
                // Adds a space after each comma for display, e.g. "fast,new" becomes "fast, new".
                tags = tags.replace(",", ", ");
                boolean is_gaming = layout.getBoolean("is_gaming");
                boolean is_vip = layout.getBoolean("is_vip");
                boolean is_private = layout.getBoolean("is_private");
                int clientDist = layout.getInt("client_distance");
                int status = Integer.parseInt(layout.getString("status"));
                boolean sleeping = layout.getBoolean("sleeping");
                boolean allow_torr = layout.getBoolean("allow_torrent");
                server_item_name.setText(name);
                // A distance stored under "PKEY_27" plus the server id wins over the JSON value;
                // for id "12" the key is "PKEY_2712", and client_distance is used when nothing is
                // stored.
                clientDist = prefs.getInt("PKEY_27" + serv_id, clientDist);
                /* server latency detection levels */
                int latency;
                // Only a status above zero gets bars: distance 5000 with status 1 gives level 3
                // and loads latency/3.png, while status 0 or -1 gives level 0 whatever the
                // distance.
                if (status > 0)
                {
                    if (clientDist <= 3200) latency = 4;
                    else if (clientDist <= 6400) latency = 3;
                    else if (clientDist <= 12800) latency = 2;
                    else latency = 1;
                }
                else latency = 0;
                // Both assets load in one try, so a missing latency image also skips the flag load
                // and leaves the default flag; the country code is lowercased, so "US" opens
                // flags/flag_us.png.
                try
                {
                    InputStream latencyDrawable = _v.getContext().getAssets().open("latency/" + latency + ".png");
                    Drawable drawable = Drawable.createFromStream(latencyDrawable, null);
                    server_latency.setImageDrawable(drawable);
                    InputStream inputStream = _v.getContext().getAssets().open("flags/flag_" + countryCode.toLowerCase() + ".png");
                    drawable = Drawable.createFromStream(inputStream, null);
                    serverFlag.setImageDrawable(drawable);
                }
                catch (IOException ex)
                {
                    serverFlag.setImageResource(R.drawable.flag_default);
                }
                // AUTO entries skip the feature badges and the VIP lock, keeping only name, tags,
                // load and status.
                if (!type.equals("AUTO"))
                {      
                    if (pkg.equals("PRO")) pro_server.setVisibility(View.VISIBLE);
                    if (is_private) secret_server.setVisibility(View.VISIBLE);
                    if (is_vip) vip_server.setVisibility(View.VISIBLE);
                    if (allow_torr) allow_torrent.setVisibility(View.VISIBLE);
                    if (is_gaming) gaming_server.setVisibility(View.VISIBLE);
                    // A VIP server is shown locked unless the app is in no-ads mode or has an
                    // activation time; the lock replaces the additional info block.
                    if (is_vip && !AppHelper.isNoAdsMode(_v.getContext()) && !AppHelper.hasActivationTime(_v.getContext()))
                    {
                        server_locked.setVisibility(View.VISIBLE);
                        server_additional_info.setVisibility(View.GONE);
                    }
                }
                server_tags.setText(tags);
                int perc = Integer.parseInt(layout.getString("percentage_connected"));
                // The shown value is capped at 100, so 130 reads 100% until the badge step below
                // replaces it.
                percentage_connected.setText(Math.min(perc, 100) + "%");
                // Status 1 shows an up arrow, or a sleeping icon when asleep. Status -1 turns the
                // name red with a down arrow, and status 0 turns it amber with a gavel; any other
                // value gets no status icon.
                if (status == 1)
                {
                    if (!sleeping) server_status.setBackground(_v.getContext().getDrawable(R.drawable.ic_arrow_up_success));
                    else server_status.setBackground(_v.getContext().getDrawable(R.drawable.ic_sleeping));
                }
                else if (status == (- 1))
                {            
                    server_status.setBackground(_v.getContext().getDrawable(R.drawable.ic_arrow_down_danger));
                    server_item_name.setTextColor(_v.getContext().getColor(R.color.danger));
                }
                else if (status == 0)
                {            
                    server_status.setBackground(_v.getContext().getDrawable(R.drawable.ic_gavel));
                    server_item_name.setTextColor(_v.getContext().getColor(R.color.warning));
                }
                // Every status other than 1, unknown values included, strikes through the server
                // name.
                if (status != 1)
                    server_item_name.setPaintFlags(server_item_name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The badge steps by load: 25 gives success, 45 info, 75 warning and 95 danger,
                // and at 100 or more the text becomes the full string.
                if (perc <= 30) percentage_connected.setBackgroundResource(R.drawable.custom_badge_success);
                else if (perc <= 60) percentage_connected.setBackgroundResource(R.drawable.custom_badge_info);
                else if (perc <= 90) percentage_connected.setBackgroundResource(R.drawable.custom_badge_warning);
                else
                {
                    percentage_connected.setBackgroundResource(R.drawable.custom_badge_danger);
                    if (perc >= 100) percentage_connected.setText(R.string.full);
                }
                // The selected index comes from "PKEY_4.1" and defaults to 2, so with nothing
                // stored the third row is highlighted. The green name and secondary tag colours
                // apply only when that server is up and awake.
                if (_prefs.getInt("PKEY_4.1", 2) == position)
                {
                    if (status == 1 && !sleeping)
                    {
                        server_item_name.setTextColor(_v.getContext().getColor(R.color.success));
                        server_tags.setTextColor(_v.getContext().getColor(R.color.secondary));
                    }
                    serverView.setBackgroundColor(_v.getContext().getColor(R.color.dark_bg));
                    item_selected.setVisibility(View.VISIBLE);
                }
            }
        }
        catch (Exception ex) {}
        // Returned in every case, including after a swallowed exception.
        return _v;
    }
    
}
