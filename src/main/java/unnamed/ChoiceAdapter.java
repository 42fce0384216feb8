/*
 * Lists string choices with the platform's one-line item layout and draws the entry equal to
 * selected in bold, every other entry in normal weight.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** Drop-down list of choices that shows the selected choice in bold. */
public final class ChoiceAdapter extends ArrayAdapter<String> {
    /**
     * Read in getView each time a row is built, so a new value affects only rows built after it is
     * set; null makes every row normal.
     */
    public String selected;

    public ChoiceAdapter(Context context, String[] choices) {
        super(context, android.R.layout.simple_list_item_1, choices);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        String choice = getItem(position);
        // The style is set on both branches because convertView may be a recycled row that is
        // still bold from an earlier choice.
        view.setTypeface(null, choice != null && choice.equals(selected) ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }
}
