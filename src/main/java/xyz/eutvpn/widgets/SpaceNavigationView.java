/*
 * Builds a bottom navigation bar entirely in code: two horizontal halves flank a fixed-size centre
 * ImageView, with a ring view centred behind it. Items from addSpaceItem are kept in one list and
 * split again between the halves on every add. Each item is tagged with its index and wired to
 * whichever item listener was set last. The centre click goes to a ClickDispatcher built with this
 * view. setCentreState swaps one shared ValueAnimator that either spins the ring or pulses the
 * button, and detaching cancels it.
 */
package xyz.eutvpn.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.CentreState;
import unnamed.ClickDispatcher;
import unnamed.NavigationClickListener;

import xyz.eutvpn.app.R;

/**
 * Bottom navigation bar: the added items split between a left and a right half around a round
 * centre button. Children: 0 left items, 1 right items, 2 centre ring, 3 centre button.
 */
public class SpaceNavigationView extends RelativeLayout {
    public NavigationClickListener clickListener;
    private final LinearLayout leftContent;
    private final LinearLayout rightContent;
    private final ArcRingView centreRing;
    private final ImageView centreButton;
    private final ArrayList<View> items = new ArrayList<>();
    private View.OnClickListener itemClickListener;
    private ValueAnimator centreAnimator;

    public SpaceNavigationView(Context context) {
        this(context, null);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All sizes are dp converted through dp(); at density 2.0 the button is 112 px, the ring
        // 128 px and the minimum height 136 px.
        int centreSize = dp(56);
        // The id is generated before the halves are laid out so their START_OF and END_OF rules
        // can name the centre button, which only receives this id further down; RelativeLayout
        // resolves these rules by id at layout time.
        int centreId = generateViewId();
        leftContent = new LinearLayout(context);
        rightContent = new LinearLayout(context);
        // MATCH_PARENT is bounded by ALIGN_PARENT_START together with START_OF the centre, so this
        // half fills exactly the space from the parent's start edge to the button; the right half
        // mirrors it.
        LayoutParams left = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        left.addRule(ALIGN_PARENT_START);
        left.addRule(START_OF, centreId);
        left.addRule(CENTER_VERTICAL);
        LayoutParams right = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        right.addRule(ALIGN_PARENT_END);
        right.addRule(END_OF, centreId);
        right.addRule(CENTER_VERTICAL);
        addView(leftContent, left);
        addView(rightContent, right);

        // The ring is added before the button, so the button draws over it; being 8dp larger, it
        // shows 4dp beyond each side of the button.
        centreRing = new ArcRingView(context);
        centreRing.setVisibility(GONE);
        LayoutParams ring = new LayoutParams(centreSize + dp(8), centreSize + dp(8));
        ring.addRule(CENTER_IN_PARENT);
        addView(centreRing, ring);

        centreButton = new ImageView(context);
        centreButton.setId(centreId);
        centreButton.setImageResource(R.drawable.ic_power_on);
        centreButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        centreButton.setBackgroundColor(0xFF1565C0);
        LayoutParams centre = new LayoutParams(centreSize, centreSize);
        centre.addRule(CENTER_IN_PARENT);
        addView(centreButton, centre);
        centreButton.setOnClickListener(new ClickDispatcher(23, this));
        setMinimumHeight(centreSize + dp(12));
    }

    /**
     * Truncates toward zero: 5dp at density 1.5 is 7.5, which becomes 7 px.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** The listener the centre button's click hands on to. */
    public void setSpaceOnClickListener(NavigationClickListener listener) {
        clickListener = listener;
    }

    /** Item clicks go to this listener; the clicked item's tag holds its index. */
    public void setItemClickListener(View.OnClickListener listener) {
        // The listener is stored so items added later get it too, and it is also applied to every
        // existing item; passing null removes the listener from all of them.
        itemClickListener = listener;
        for (View item : items) item.setOnClickListener(listener);
    }

    /** Adds an item (icon over its title); the first half of the items sits left of the centre. */
    public View addSpaceItem(String title, int iconRes) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(iconRes);
        item.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView label = new TextView(getContext());
        label.setText(title);
        label.setTextSize(10f);
        label.setGravity(Gravity.CENTER);
        item.addView(label);
        // The tag is the item's position in items when it was added, and it stays valid because
        // items are only ever appended.
        item.setTag(items.size());
        item.setOnClickListener(itemClickListener);
        items.add(item);
        // Both halves are emptied before the redistribution because a view can have only one
        // parent; an item moving from one half to the other would otherwise make addView throw.
        leftContent.removeAllViews();
        rightContent.removeAllViews();
        // Rounds up, so an odd count puts the extra item on the left: 3 items give half 2 (items 0
        // and 1 left, item 2 right), 4 give 2 per side, and 1 item sits alone on the left.
        int half = (items.size() + 1) / 2;
        for (int i = 0; i < items.size(); i++) {
            (i < half ? leftContent : rightContent).addView(items.get(i),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        return item;
    }

    /** PULSE: idle, the button pulses. ARC: a ring spins round it. PAUSE: the ring stands still. */
    public void setCentreState(CentreState state) {
        // Cancelling and resetting the scale first keeps a switch away from PULSE from leaving the
        // button enlarged mid-pulse; the ring's angle is not reset, so PAUSE shows the ring where
        // the last spin left it.
        if (centreAnimator != null) centreAnimator.cancel();
        centreAnimator = null;
        centreButton.setScaleX(1f);
        centreButton.setScaleY(1f);
        centreRing.setVisibility(state == CentreState.PULSE ? GONE : VISIBLE);
        // PAUSE leaves centreAnimator null with the ring visible and still.
        if (state == CentreState.PAUSE) return;
        centreAnimator = ValueAnimator.ofFloat(0f, 1f);
        centreAnimator.setRepeatCount(ValueAnimator.INFINITE);
        if (state == CentreState.ARC) {
            centreAnimator.setDuration(2000L);
            // The animated value 0 to 1 maps onto a full turn, e.g. 0.25 gives a start angle of 90
            // degrees; one pass lasts 2000 ms and then repeats.
            centreAnimator.addUpdateListener(a -> centreRing.setStartAngle(360f * (float) a.getAnimatedValue()));
        } else {
            // Any state other than ARC and PAUSE pulses; REVERSE runs 0→1→0, so the scale swings
            // between 1.0 and 1.08 (value 0.5 gives 1.04), each way taking 1500 ms.
            centreAnimator.setDuration(1500L);
            centreAnimator.setRepeatMode(ValueAnimator.REVERSE);
            centreAnimator.addUpdateListener(a -> {
                float scale = 1f + 0.08f * (float) a.getAnimatedValue();
                centreButton.setScaleX(scale);
                centreButton.setScaleY(scale);
            });
        }
        centreAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endlessly repeating animator from updating a detached view; the field is not
        // cleared, and nothing restarts the animation on reattach until setCentreState is called
        // again.
        if (centreAnimator != null) centreAnimator.cancel();
        super.onDetachedFromWindow();
    }
}
