/*
 * Builds the balloon's views and popup anew on each show call, so fields set afterwards only
 * affect the next show; the position comes from the measured balloon and the anchor's current
 * size.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tutorial balloon next to an anchor view: a bold title over a rich-text body. gravity 0 puts
 * it below the anchor, 1 above; alignment 0, 1, 2 aligns it to the anchor's start, centre or end;
 * offsetX and offsetY shift it in dp. A tap closes it, and dismissListener then hears of it.
 */
public final class BalloonTooltip {
    public final Activity activity;
    public final View anchor;
    public int gravity;
    public int alignment;
    public int offsetX;
    public int offsetY;
    public PopupWindow.OnDismissListener dismissListener;
    private String title;
    private CharSequence content;

    public BalloonTooltip(Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentSpan(Spannable content) {
        this.content = content;
    }

    public void show() {
        float density = activity.getResources().getDisplayMetrics().density;
        // Sizes given in dp become pixels through the display density; for example, 12 dp is 36 px
        // at density 3.
        int pad = (int) (12 * density);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        if (title != null) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(Color.BLACK);
            box.addView(titleView);
        }
        if (content != null) {
            TextView body = new TextView(activity);
            body.setText(content);
            body.setTextColor(Color.DKGRAY);
            box.addView(body);
        }
        // The last argument makes the popup focusable, so it takes input while it is shown.
        PopupWindow popup = new PopupWindow(box, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        box.setOnClickListener(v -> popup.dismiss());
        // The listener is read here, so it must be set before show to be heard.
        if (dismissListener != null) popup.setOnDismissListener(dismissListener);

        // The balloon is measured with no limits before it is shown, because the alignment and the
        // above placement both need its width and height.
        box.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (int) (offsetX * density);
        // Centre example: an anchor 200 px wide and a balloon 120 px wide give x += 40; end
        // alignment would give x += 80.
        if (alignment == 1) x += (anchor.getWidth() - box.getMeasuredWidth()) / 2;
        else if (alignment == 2) x += anchor.getWidth() - box.getMeasuredWidth();
        int y = (int) (offsetY * density);
        // showAsDropDown places the balloon under the anchor, so moving up by both heights puts
        // the balloon's bottom at the anchor's top.
        if (gravity == 1) y -= anchor.getHeight() + box.getMeasuredHeight();
        popup.showAsDropDown(anchor, x, y, Gravity.START);
    }
}
