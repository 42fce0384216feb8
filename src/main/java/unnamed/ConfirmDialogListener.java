/*
 * Handles the confirm click by wiping the favorites table and starting a reload of the list on the
 * activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import app.FavoriteActivity;

/** The favorites reset's Ok (kind 2): removes every favorite and reloads the empty list. */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FavoriteActivity activity;

    public ConfirmDialogListener(int kind, FavoriteActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null where clause and null arguments delete every row of the table.
        ObjectHolder.database.delete("favorites", null, null);
        // Shows the progress bar and hides the content while the LoaderTask reloads the now empty
        // list.
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.mainContent.setVisibility(View.GONE);
        new LoaderTask(activity, activity, 2).start();
    }
}
