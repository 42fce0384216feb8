/*
 * Takes the JSON reply of a Volley lookup about the current connection and fills a
 * ConnectionStatusActivity with region and country, coordinates, address and a country flag loaded
 * from assets. The holder supplies the activity twice: as context for preferences and assets, and
 * as activity for the views. The error path and the success path both end by hiding the progress
 * bar and showing the main content. A null or keyless reply returns before either of them changes.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import app.AppHelper;
import app.ConnectionStatusActivity;

import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.eutvpn.app.R;

public final class ConnectionInfoCallback implements ResponseListener, ErrorListener2 {
    public final MainScreenHolder holder;

    public ConnectionInfoCallback(MainScreenHolder mainScreenHolder) {
        this.holder = mainScreenHolder;
    }

    @Override // unnamed.ErrorListener2
    public void onErrorResponse(VolleyError volleyError) {
        ConnectionStatusActivity connectionStatusActivity = (ConnectionStatusActivity) holder.activity;
        // 8 and 0 are View.GONE and View.VISIBLE: the spinner goes away and the content appears
        // even though no data arrived.
        connectionStatusActivity.progressBar.setVisibility(8);
        connectionStatusActivity.mainContent.setVisibility(0);
    }

    @Override // unnamed.ResponseListener
    public void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        ConnectionStatusActivity connectionStatusActivity = (ConnectionStatusActivity) holder.context;
        ConnectionStatusActivity activity = (ConnectionStatusActivity) holder.activity;
        // length() counts the reply's keys, so an object with no keys is treated like no reply.
        if (jSONObject == null || jSONObject.length() <= 0) {
            return;
        }
        try {
            StringBuilder sb = new StringBuilder();
            // A missing key throws JSONException, which is caught below; views already set keep
            // their new text and the rest keep their old text.
            sb.append(jSONObject.getString("regionName"));
            sb.append(", ");
            sb.append(jSONObject.getString("country"));
            String sb2 = sb.toString();
            Locale locale = Locale.US;
            String str = String.format(locale, "", Double.valueOf(jSONObject.getDouble("lat"))) + " lat, " + String.format(locale, "", Double.valueOf(jSONObject.getDouble("lon"))) + " lon";
            activity.latLonText.setText(str);
            activity.countryText.setText(sb2);
            // The stored server_is_gaming preference chooses between showing the queried address
            // as received or after a replaceFirst rewrite.
            if (AppHelper.getPreferences(connectionStatusActivity).getBoolean("server_is_gaming", false)) {
                activity.ipAddressText.setText(jSONObject.getString("query").replaceFirst("", ""));
            } else {
                activity.ipAddressText.setText(jSONObject.getString("query"));
            }
            // The flag comes last: a country without a flag asset still shows its place and address.
            InputStream open = connectionStatusActivity.getAssets().open("flags/flag_" + jSONObject.getString("countryCode").toLowerCase() + ".png");
            activity.flagImage.setImageDrawable(Drawable.createFromStream(open, null));
        } catch (IOException unused) {
            // Reached when the flag asset cannot be opened; countryCode "DE", for example, looks
            // for flags/flag_de.png and falls back to this bundled drawable if it is absent.
            activity.flagImage.setImageResource(R.drawable.sharehub);
        } catch (JSONException unused2) {
        }
        // Runs after success and after either caught exception.
        activity.progressBar.setVisibility(8);
        activity.mainContent.setVisibility(0);
    }
}
