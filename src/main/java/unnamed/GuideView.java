/*
 * Builds the bubble only when show() is called, from the title and content set beforehand. They
 * become white text in a padded dark vertical box inside a wrap-content PopupWindow. The
 * dismissMode field decides focus and outside touch, and alignment decides placement. Listener is
 * read when the popup closes, so whatever is set at that moment runs. Each call to show() builds
 * and shows a new popup.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A hint bubble with a title and text shown at a view; tapping it dismisses it. */
public final class GuideView {
    public final Context context;
    public final View anchor;
    // 0 = start, 1 = centre, 2 = below the anchor
    public int alignment;
    // 0 = any touch, 1 = outside touch, 2 = a touch on the bubble
    public int dismissMode;
    public Runnable listener;
    private CharSequence title;
    private CharSequence content;

    public GuideView(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setContentSpan(Spannable content) {
        this.content = content;
    }

    public void show() {
        // The padding is 12 dp, e.g. 24 px at density 2.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(0xEE333333);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(0xFFFFFFFF);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextColor(0xFFFFFFFF);
        layout.addView(titleView);
        layout.addView(contentView);
        // Mode 2 makes the popup unfocusable and not outside-touchable, so outside touches pass
        // through and only a tap on the bubble closes it. Any other mode lets an outside touch
        // dismiss it.
        PopupWindow popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dismissMode != 2);
        popup.setOutsideTouchable(dismissMode != 2);
        popup.setOnDismissListener(() -> {
            if (listener != null) {
                listener.run();
            }
        });
        // A tap on the bubble dismisses it in every mode.
        layout.setOnClickListener(v -> popup.dismiss());
        if (alignment == 2) {
            popup.showAsDropDown(anchor);
        } else {
            // Offsetting y by minus the anchor's height lifts the drop-down so the bubble's top
            // lines up with the anchor's top instead of its bottom.
            popup.showAsDropDown(anchor, 0, -anchor.getHeight());
        }
    }
}
