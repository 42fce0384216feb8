/*
 * Adds a context-menu entry that copies a preference's summary. The entry appears only when
 * copying is enabled and the summary is not empty. In that case the menu gets the summary as its
 * header and a single copy item. Clicking the item puts the summary on the clipboard as plain text
 * and shows a short toast that names it.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.preference.Preference;

import xyz.eutvpn.app.R;

/**
 * Offers a context menu item that copies the preference's text to the clipboard.
 */
public final class PreferenceCopyListener implements View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {
    
    public final Preference preference;

    public PreferenceCopyListener(Preference preference) {
        this.preference = preference;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        Preference preference = this.preference;
        
        // The summary serves as the copyable text. It is read again on click, so the text copied
        // is whatever the summary holds at that moment.
        CharSequence copyableText = preference.getSummary();
        if (preference.isCopyingEnabled() && !TextUtils.isEmpty(copyableText)) {
            menu.setHeaderTitle(copyableText);
            // The item has group, id and order 0, and its click comes back to this listener.
            menu.add(0, 0, 0, R.string.copy)
                    .setOnMenuItemClickListener(this);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Preference preference = this.preference;
        
        Context context = preference.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence copyableText = preference.getSummary();

        clipboard.setPrimaryClip(ClipData.newPlainText("Preference", copyableText));

        String message = context.getString(R.string.preference_copied, copyableText);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

        // Returning true marks the click as handled.
        return true;
    }
}
