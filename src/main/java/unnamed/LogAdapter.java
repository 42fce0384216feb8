/*
 * An ArrayAdapter over log lines that lets the base class inflate or recycle each row, then
 * replaces the row's plain text with the line parsed as HTML.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the log lines, one TextView row each, with their HTML colours.
 */
public final class LogAdapter extends ArrayAdapter<String> {
    /**
     * Layout comes first here but second in the ArrayAdapter constructor.
     */
    public LogAdapter(int layout, Context context, List<String> entries) {
        super(context, layout, entries);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(Html.fromHtml(getItem(position), Html.FROM_HTML_MODE_LEGACY));
        return row;
    }
}
