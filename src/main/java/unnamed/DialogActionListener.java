package unnamed;

import android.content.DialogInterface;

import app.ApplicationActivity;

/** The app filter reset's Ok (kind 1): clears the stored apps and loads them afresh, all allowed. */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ApplicationActivity activity;

    public DialogActionListener(int kind, ApplicationActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ignores which button was pressed and the kind, and always clears and reloads.
        activity.clearAndReload(null);
    }
}
