/*
 * Ties a clear button's visibility to whether its field has text; the visibility changes only when
 * refreshState runs.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/** Clear button of a search field: shown only while the field has text. */
public final class SearchController {
    public final EditText editText;
    public final View clearButton;

    public SearchController(EditText editText, View clearButton) {
        this.editText = editText;
        this.clearButton = clearButton;
        // Clicks go through ClickDispatcher kind 4.
        clearButton.setOnClickListener(new ClickDispatcher(4, this));
        refreshState();
    }

    public void refreshState() {
        // A null field or null text counts as empty, so the button is hidden.
        boolean hasText = editText != null && editText.getText() != null && editText.getText().length() > 0;
        clearButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
    }
}
