package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;
import androidx.preference.DropDownPreference;

/**
 * kind decides how target is cast: 0 to DropDownPreference, 1 to DropDownHolder, and anything else
 * to SearchView. A mismatched target throws ClassCastException.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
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
                // Negative positions are ignored. The value is applied through B only when it
                // differs from k0 and a(value) accepts it.
                if (position >= 0) {
                    String value = preference.j0[position].toString();
                    if (!value.equals(preference.k0) && preference.a(value)) {
                        preference.B(value);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // -1 is AdapterView.INVALID_POSITION. It leaves the popup untouched, as does a
                // null popup.
                if (position != -1) {
                    ListPopup popup = ((DropDownHolder) target).dropDownList;
                    if (popup != null) {
                        popup.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((SearchView) target).o(position);
                return;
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
