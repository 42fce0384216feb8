/*
 * Handles the reply to a credits sync request for its owning CreditsSyncTask. When the JSON reply
 * has a true status, the account fields are copied into the app preferences in one edit. On a
 * network error a failure toast may show, and a 503 reply opens MaintenanceActivity and finishes
 * the current activity. The owner's showToast and showSuccess flags decide which of these visible
 * steps run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.AppHelper;
import app.MaintenanceActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncCallback implements ResponseListener, ErrorListener2 {

    public final CreditsSyncTask owner;

    public SyncCallback(CreditsSyncTask creditsSyncTask) {
        this.owner = creditsSyncTask;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CreditsSyncTask syncTask = this.owner;
        Context context = syncTask.context;
        if (syncTask.showToast) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, "Syncing failed, please try again.", 0).show();
        }
        // A 503 is handled only in this branch; networkResponse is null when no HTTP reply
        // arrived, so those errors stop after the toast.
        if (syncTask.showSuccess) {
            NetworkResponse networkResponse = error.networkResponse;
            // 503 : le serveur est en maintenance.
            if (networkResponse != null && networkResponse.statusCode == 503) {
                // The cast below requires the owner's context to be an Activity whenever
                // showSuccess is set and a 503 arrives.
                context.startActivity(new Intent(context, MaintenanceActivity.class));
                ((Activity) context).finish();
            }
        }
    }

    @Override
    public void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        CreditsSyncTask syncTask = this.owner;
        boolean showToast = syncTask.showToast;
        Context context = syncTask.context;
        try {
            // A false status writes no preferences and shows no toast.
            if (response.getBoolean("status")) {
                // Every field is read before anything is written, so one missing or mistyped key
                // throws JSONException and leaves the stored preferences unchanged.
                int rank = response.getInt("rank");
                int points = response.getInt("points");
                int rewardInterval = response.getInt("reward_interval");
                int todayUnlock = response.getInt("today_unlock");
                int dailyUnlockLimit = response.getInt("daily_unlock_limit");
                int rewardsDefaultAmount = response.getInt("rewards_default_amount");
                int rewardsAmount = response.getInt("rewards_amount");
                int vipRecaptchaInterval = response.getInt("vip_recaptcha_interval");
                long credits = response.getLong("credits");
                String expiration = response.getString("expiration");
                String uid = response.getString("uid");
                String nickname = response.getString("nickname");
                // All values go into one editor and a single apply(), which saves them
                // asynchronously; readers must use these exact key strings.
                AppHelper.getPreferences(context)
                        .edit()
                        .putString("PKEY_31", uid)
                        .putString("PKEY_32", nickname)
                        .putString("PKEY_34", expiration)
                        .putLong("PKEY_25", credits)
                        .putInt("vip_recaptcha_interval", vipRecaptchaInterval)
                        .putInt("PKEY_30", rank)
                        .putInt("PKEY_37", points)
                        .putInt("PKEY_36", rewardInterval)
                        .putInt("PKEY_43", rewardsAmount)
                        .putInt("PKEY_45", rewardsDefaultAmount)
                        .putInt("PKEY_41", todayUnlock)
                        .putInt("PKEY_42", dailyUnlockLimit)
                        .apply();
                if (showToast) {
                    Toast.makeText(context, "Syncing was successful.", 0).show();
                }
            }
        }
        catch (JSONException ex) {
            // A malformed reply gets the same failure message as a network error.
            if (showToast) {
                Toast.makeText(context, "Syncing failed, please try again.", 0).show();
            }
        }
    }
}
