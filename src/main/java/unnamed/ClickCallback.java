package unnamed;


import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.AppHelper;
import app.RemoveAdsUnlockPro;

import java.util.List;

/**
 * A callback chosen by kind. 10 and 11: the settings' app orientation choice, which offers a
 * restart when it differs from the one the screen was built with. 6: an acknowledged purchase
 * goes on to be verified. 7: the restore query's purchases are searched for the chosen tier.
 * 5: two chained listeners that both get the value set. Other kinds hold a wrapper (holder) and
 * note when they fire.
 */
public final class ClickCallback implements Preference.OnPreferenceChangeListener, Listener {
    public final int kind;
    public final Object holder;
    public final Object argument;
    /** Set once onClick has fired. */
    public volatile boolean clicked;

    public ClickCallback(int kind, Object holder, Object argument) {
        this.kind = kind;
        this.holder = holder;
        this.argument = argument;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Picking the orientation the screen was built with (argument) again offers no restart.
        if (!String.valueOf(newValue).equals(argument)) {
            CharSequence label = newValue.toString();
            if (preference instanceof ListPreference) {
                ListPreference list = (ListPreference) preference;
                int index = list.findIndexOfValue(newValue.toString());
                // findIndexOfValue gives -1 for an unknown value, and then the raw value is shown
                // instead of an entry label.
                if (index >= 0) label = list.getEntries()[index];
            }
            AppHelper.showRestartDialog(preference.getContext(), "Orientation set to " + label);
        }
        // Returning true lets the preference store the new value whether or not a restart is
        // offered.
        return true;
    }

    /** The purchase was acknowledged: on success it is verified with the app's server. */
    public void onAcknowledgePurchaseResponse(PurchaseResult result) {
        // Only response code 0 goes on to verification. Any other code ends here silently.
        if (result.responseCode != 0) return;
        RemoveAdsUnlockPro activity = (RemoveAdsUnlockPro) holder;
        // The verification is handed to the activity's UI thread through runOnUiThread.
        activity.runOnUiThread(new TaskRunner(18, activity, argument));
    }

    /** The restore query answered: a purchase of the chosen tier is offered for restoring. */
    public void onResult(PurchaseResult result, List purchases) {
        RemoveAdsUnlockPro activity = ((ServerPresenter) holder).owner;
        // This runs synchronously, before the search below, not on another thread.
        new MultiActionRunnable(activity, purchases, result, 3).run();
        if (RemoveAdsUnlockPro.findPurchase(activity.prefs.getString("PKEY_15", ""), purchases) == null) {
            // A Toast must be shown from the UI thread, hence runOnUiThread.
            activity.runOnUiThread(() -> android.widget.Toast.makeText(activity,
                    "No purchase found to restore.", android.widget.Toast.LENGTH_LONG).show());
        }
    }

    /** Kind 5: hands the value to both chained listeners. */
    @Override
    public void setValue(Object value) {
        // Each side gets the value only when it is a Listener, holder first.
        if (holder instanceof Listener) ((Listener) holder).setValue(value);
        if (argument instanceof Listener) ((Listener) argument).setValue(value);
    }

    public void onClick() {
        clicked = true;
    }
}
