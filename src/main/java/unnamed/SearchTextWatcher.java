package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import xyz.eutvpn.app.R;

/**
 * Filters a list as the search text changes; the icon shows a clear cross while there is text
 * and the search glass when it is empty.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final ListView listView;
    public final ImageView icon;

    public SearchTextWatcher(ListView listView, ImageView icon) {
        this.listView = listView;
        this.icon = icon;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only Filterable adapters are filtered; other adapters and a null one are left alone.
        ListAdapter adapter = listView.getAdapter();
        if (adapter instanceof Filterable) ((Filterable) adapter).getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after the text has changed: any text shows the close icon, and empty text shows the
        // search icon.
        icon.setImageResource(s.length() > 0 ? R.drawable.ic_close : R.drawable.ic_search);
    }
}
