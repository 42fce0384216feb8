package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Dismisses its message bar when its text (kinds 0 and 2) or its Dismiss action (kind 1) is tapped. */
public final class MessageBarClickListener implements View.OnClickListener {
    public final Snackbar messageBar;
    public final int kind;

    public MessageBarClickListener(Snackbar messageBar, int kind) {
        this.messageBar = messageBar;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Every kind only dismisses; kind does not change what a tap does.
        messageBar.dismiss();
    }
}
