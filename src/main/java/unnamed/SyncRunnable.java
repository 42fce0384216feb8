/*
 * Runs one step against the MainActivity and context kept in a MainScreenHolder. The step number
 * given at construction picks the branch in run, and any value outside 1 to 6 reaches the default
 * loader text.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import app.MainActivity;
import app.MaintenanceActivity;
import app.UiModeSelectionActivity;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;
import net.alrolin.openvpn.OpenVPNExpertClientActivity;

/**
 * One step of the first resources fetch, posted on MainActivity's handler: 1 routes to the client
 * (or to the mode selection when no mode is chosen yet), 2 is the fetch timeout, 3 opens the
 * maintenance screen, 4 to 7 report progress on the loader.
 */
public final class SyncRunnable implements Runnable {
    public final MainScreenHolder holder;
    public final int step;

    public SyncRunnable(MainScreenHolder holder, int step) {
        this.holder = holder;
        this.step = step;
    }

    @Override
    public void run() {
        // holder.activity must be a MainActivity, or this cast throws ClassCastException.
        MainActivity activity = (MainActivity) holder.activity;
        Context context = holder.context;
        switch (step) {
            case 1 -> {
                activity.setLoaderState(View.VISIBLE, "Starting...");
                SharedPreferences ui = context.getSharedPreferences(PrefNames.getName(context), Context.MODE_PRIVATE);
                // An empty default means no mode has been saved yet, which leads to the mode
                // selection screen. "basic" picks the basic client, and any other non-empty value
                // picks the expert client.
                String mode = ui.getString("application_ui_mode", "");
                Class<?> next = mode.isEmpty() ? UiModeSelectionActivity.class
                        : mode.equals("basic") ? OpenVPNBasicClientActivity.class
                        : OpenVPNExpertClientActivity.class;
                // makeRestartActivityTask clears the current task and starts the target as its new
                // root, so going back cannot return to the loader. INTENT_MESSAGE is passed along
                // as received, even when it is null.
                Intent intent = Intent.makeRestartActivityTask(new Intent(context, next).getComponent());
                intent.putExtra("INTENT_MESSAGE", activity.getIntent().getStringExtra("INTENT_MESSAGE"));
                activity.startActivity(intent);
                // Turns off the switch animation, then closes MainActivity so only the next screen
                // remains.
                activity.overridePendingTransition(0, 0);
                activity.finish();
            }
            // holder.handler must be an android.os.Handler, or the cast throws before
            // showFetchFailed runs.
            case 2 -> MainActivity.showFetchFailed(activity, context, (Handler) holder.handler, this, 5);
            case 3 -> {
                activity.startActivity(new Intent(context, MaintenanceActivity.class));
                activity.finish();
            }
            case 4 -> activity.setLoaderState(View.VISIBLE, "Updating servers...");
            case 5 -> activity.setLoaderState(View.VISIBLE, "Updating payloads...");
            case 6 -> activity.setLoaderState(View.VISIBLE, "Updating applications...");
            // Reached by step 7 and by any other number not handled above.
            default -> activity.setLoaderState(View.VISIBLE, "Applying settings...");
        }
    }
}
