/*
 * Binds the stored host list to the list view through a one-line-per-item array adapter. It then
 * sets the list's visibility from whether that list is empty, and shows the title in both cases.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/** UI step of UpdateCheckTask mode 2: shows a host list in the popup, or hides the list when empty. */
public final class PopupListUpdater implements Runnable {
    public final UpdateCheckTask task;
    public final List<Object> hosts;
    public final TextView title;
    public final ListView list;
    public final View content;

    public PopupListUpdater(UpdateCheckTask task, List hosts, TextView title, ListView list, View content) {
        this.task = task;
        this.hosts = hosts;
        this.title = title;
        this.list = list;
        this.content = content;
    }

    @Override
    public void run() {
        // The adapter takes its context from the content view and shows each host with its
        // toString text.
        list.setAdapter(new ArrayAdapter<>(content.getContext(), android.R.layout.simple_list_item_1, hosts));
        // With zero hosts, GONE removes the list from the layout, so it takes no space.
        list.setVisibility(hosts.isEmpty() ? View.GONE : View.VISIBLE);
        title.setVisibility(View.VISIBLE);
    }
}
