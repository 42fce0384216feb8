/*
 * Records where the most recent change to the watched text began and how long it was; only
 * onTextChanged records anything.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Watches an edit text's changes and keeps the range last changed. */
public final class TextWatcherAdapter implements TextWatcher {
    public final EditText editText;
    public int changeStart;
    public int changeCount;

    public TextWatcherAdapter(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the length of the new text put into the range, and the removed length, before,
        // is not kept, so a pure deletion leaves changeCount at 0.
        changeStart = start;
        changeCount = count;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
