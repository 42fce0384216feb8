/*
 * Copies a TextView's current text to the clipboard when the view is long-pressed.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import app.AboutActivity;
import app.AppHelper;

public final class CopyTextLongClickListener implements View.OnLongClickListener {
    public final TextView textView;

    @Override
    public final boolean onLongClick(View view) {
        int i = AboutActivity.mode;
        AppHelper.copyToClipboard(view.getContext(), this.textView.getText().toString());
        // Returning false leaves the long press unconsumed, so the view's other long-press
        // handling still runs.
        return false;
    }

    public CopyTextLongClickListener(TextView textView) {
        this.textView = textView;
    }
}
