/*
 * Click handler for the fetch-failed panel. It animates the tapped view, removes the panel from
 * the layout and starts a new MainScreenHolder for the activity and context, which loads the main
 * screen again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.AppHelper;
import app.MainActivity;

/** The fetch-failed panel's OK (kind 0): hides the panel and fetches the resources again. */
public final class FetchFailedClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final LinearLayout panel;
    public final Context context;
    public final int kind;

    public FetchFailedClickListener(MainActivity activity, LinearLayout panel, Context context, int kind) {
        this.activity = activity;
        this.panel = panel;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        AppHelper.fadeIn(v);
        // GONE, unlike INVISIBLE, also frees the space the panel took in the layout.
        panel.setVisibility(View.GONE);
        new MainScreenHolder(activity, context).start();
    }
}
