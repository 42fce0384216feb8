/*
 * Runs on its own thread: posts the token, the chosen product id and the acknowledged flag as JSON
 * to the verification host. If the reply says purchased, it stores the tier key and expiration in
 * the app preferences. When started from an Activity, it reports the outcome in a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.AppConstant;
import app.AppHelper;
import app.RemoveAdsUnlockPro;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background task for a completed or restored purchase: the app's server verifies its token, and
 * only when it finds the purchase paid is the tier of the chosen product (PKEY_15) stored as the
 * product key, with the expiration the server gives. An unpaid or failed verification stores
 * nothing.
 */
public final class PurchaseTask extends Thread {
    public final Context context;
    public final Object listener;
    public final String purchaseToken;
    public final boolean acknowledged;

    public PurchaseTask(Context context, Object listener, String purchaseToken, boolean acknowledged) {
        this.context = context;
        this.listener = listener;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    @Override
    public void run() {
        // Without a token nothing is sent, stored or shown.
        if (purchaseToken == null) return;
        SharedPreferences prefs = AppHelper.getPreferences(context);
        String productId = prefs.getString("PKEY_15", "");
        // The key is looked up before verifying, so a product outside the three tiers can never be
        // stored, whatever the server answers.
        String productKey = productKey(productId);
        JSONObject reply = null;
        try {
            reply = verify(new JSONObject().put("token", purchaseToken).put("product_id", productId)
                    .put("acknowledged", acknowledged));
        } catch (IOException | JSONException ignored) {
        }
        // Paid needs a known product, a parsed reply and a true "purchased"; an IO or JSON failure
        // leaves reply null, so nothing is stored.
        boolean paid = productKey != null && reply != null && reply.optBoolean("purchased");
        if (paid) {
            // The preference name is the app's codeVersion number; a reply without "expiration"
            // stores an empty string.
            prefs.edit().putString(String.valueOf(AppConstant.codeVersion), productKey)
                    .putString("pro_expiration", reply.optString("expiration")).apply();
        }
        // run() is off the UI thread, so the toast is posted to it; other contexts get no message.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(() -> Toast.makeText(context,
                    paid ? "Purchase restored." : "The purchase could not be verified.", Toast.LENGTH_LONG).show());
        }
    }

    /** The product key of a tier's product id, or null for an unknown product. */
    public static String productKey(String productId) {
        if (productId.equals(RemoveAdsUnlockPro.getItemSkuRemoveAdsUnlockPro())) return "EUTVPNNOADSPROHASHMAGICKEY";
        if (productId.equals(RemoveAdsUnlockPro.getItemSkuRemoveAds())) return "EUTVPNNOADSHASHMAGICKEY";
        if (productId.equals(RemoveAdsUnlockPro.getItemSkuUnlockPro())) return "EUTVPNPROHASHMAGICKEY";
        return null;
    }

    /**
     * Sends the body as a POST (doOutput) with 15-second connect and read timeouts, then parses
     * the whole response as one JSON object. An error status makes getInputStream throw
     * IOException, which run() treats as unverified.
     */
    private static JSONObject verify(JSONObject body) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(RemoveAdsUnlockPro.getVerifyPurchaseHost()).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            StringBuilder text = new StringBuilder();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                // readLine drops line ends, which JSON parsing does not need.
                for (String line; (line = in.readLine()) != null; ) text.append(line);
            }
            return new JSONObject(text.toString());
        } finally {
            // Disconnects even when writing, reading or parsing fails.
            connection.disconnect();
        }
    }
}
