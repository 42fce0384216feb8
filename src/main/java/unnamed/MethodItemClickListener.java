/*
 * Reads the picked method from the choice adapter by position and stores it in the adapter's
 * connection preferences. It then updates the choice adapter's selection and the selector text.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

/**
 * The miscellaneous payloads' connection method picker: the chosen method is saved as
 * misc_connection_method and shown in bold in the list.
 */
public final class MethodItemClickListener implements AdapterView.OnItemClickListener {
    public final PayloadListAdapter adapter;
    public final AutoCompleteTextView selector;
    public final ChoiceAdapter choices;

    public MethodItemClickListener(PayloadListAdapter adapter, AutoCompleteTextView selector, ChoiceAdapter choices) {
        this.adapter = adapter;
        this.selector = selector;
        this.choices = choices;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String method = choices.getItem(position);
        adapter.connectionPrefs.edit().putString("misc_connection_method", method).apply();
        // notifyDataSetChanged after setting selected makes the list rebind its rows, so the bold
        // mark moves to the new choice.
        choices.selected = method;
        choices.notifyDataSetChanged();
        // Passing false sets the text without filtering, so the dropdown does not reopen narrowed
        // to matching entries.
        selector.setText(method, false);
        selector.clearFocus();
    }
}
