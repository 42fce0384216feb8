/*
 * Shows a title-less dialog that fills the window. Its only content is a custom view painting a
 * translucent dark scrim with a white ring centred on the target. A tap on that view dismisses the
 * dialog. The dismiss listener then runs the next step, so that callback fires on any dismissal,
 * including a back press or a dismiss called from code.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A tutorial overlay over the whole window: dims it, rings the target view, and on a tap closes and runs
 * the next step.
 */
public final class GuideDialog extends Dialog {
    public final Activity activity;
    public final View target;
    public final StepCallback next;

    public GuideDialog(Context context, Activity activity, View target, StepCallback next) {
        super(context);
        this.activity = activity;
        this.target = target;
        this.next = next;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new Overlay(context));
        Window window = getWindow();
        if (window != null) {
            // With a transparent window background, the overlay's scrim is the only dimming, and
            // match-parent sizing lets the overlay catch taps anywhere in the window.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        setOnDismissListener(dialog -> next.onAction());
    }

    /** The dimmed window with a ring around the target; a tap closes the dialog. */
    private final class Overlay extends View {
        private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context) {
            super(context);
            ring.setStyle(Paint.Style.STROKE);
            // The ring is 4 dp wide, e.g. 8 px at density 2.
            ring.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
            ring.setColor(Color.WHITE);
            setOnClickListener(v -> dismiss());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // An alpha of 0x99 is 153 of 255, about 60% opaque black.
            canvas.drawColor(0x99000000);
            int[] here = new int[2];
            int[] there = new int[2];
            getLocationOnScreen(here);
            target.getLocationOnScreen(there);
            // Subtracting the overlay's screen position puts the target's centre in overlay
            // coordinates. For example, a target at (100,300) sized 80x40 with the overlay at
            // (0,50) gives a centre of (140,270) and a radius of 40.
            float cx = there[0] - here[0] + target.getWidth() / 2f;
            float cy = there[1] - here[1] + target.getHeight() / 2f;
            canvas.drawCircle(cx, cy, Math.max(target.getWidth(), target.getHeight()) / 2f, ring);
        }
    }
}
