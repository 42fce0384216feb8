/*
 * A shared selection listener whose kind picks the target and the behavior. Kind 0 applies a
 * DropDownPreference value, and kind 1 un-hides the selection in a drop-down list popup. Any other
 * kind forwards to the listener on the SearchView query field. onNothingSelected does nothing for
 * any kind.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;
import androidx.preference.DropDownPreference;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * Fixed at construction. The target must be a DropDownPreference for 0, a DropDownHolder for 1
     * and a SearchView otherwise, or the cast in onItemSelected fails.
     */
    public final int kind;
    public final Object target;

    public SpinnerItemSelectedListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                DropDownPreference preference = (DropDownPreference) target;
                // Negative positions are ignored. The value is applied through setValue only when
                // it differs from the current value and the change listener accepts it.
                if (position >= 0) {
                    // position indexes getEntryValues, so it must lie within the entries array;
                    // for example, position 2 applies the third entry value.
                    String value = preference.getEntryValues()[position].toString();
                    if (!value.equals(preference.getValue()) && preference.callChangeListener(value)) {
                        preference.setValue(value);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // A position of -1 means no row. Any real row makes the popup show its selection
                // again, and a null popup is skipped.
                if (position != -1) {
                    ListPopup popup = ((DropDownHolder) target).dropDownList;
                    if (popup != null) {
                        popup.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            default: {
                // SearchView.onItemSelected(int) is package-private: its query field holds SearchView's
                // own item-selected listener, which calls it (the suggestion listener, else the query
                // rewritten from the suggestion).
                SearchView searchView = (SearchView) target;
                AutoCompleteTextView query = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
                AdapterView.OnItemSelectedListener listener = query.getOnItemSelectedListener();
                // Skipping this listener itself prevents endless recursion when it is the one
                // installed on the query field.
                if (listener != null && listener != this) {
                    listener.onItemSelected(parent, view, position, id);
                }
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    private final void onDropDownSelected(AdapterView parent) {
    }

    private final void onSearchSelected(AdapterView parent) {
    }

    private final void onPreferenceSelected(AdapterView parent) {
    }
}
