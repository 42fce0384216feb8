/*
 * Mutable position and length pair tagged with a kind, which selects how toString formats it.
 */
package unnamed;

import android.view.View;

public final class TextRange {
    /**
     * EMPTY has kind 0, so it prints as "TextRange[position = 0, length = 0]".
     */
    public static final TextRange EMPTY;
    public final int kind;
    public int start;
    public int length;

    static {
        EMPTY = new TextRange(0, 0, 0);
    }

    /**
     * The source is ignored, and these ranges always get kind 6.
     */
    public TextRange(RangeSource source, int start, int length) {
        this.kind = 6;
        this.start = start;
        this.length = length;
    }

    /**
     * Copies the anchor view's left edge into start and its top edge into length.
     */
    public void updateFromView(AnchorInfo anchorInfo) {
        View layoutView = anchorInfo.view;
        this.start = layoutView.getLeft();
        this.length = layoutView.getTop();
        layoutView.getRight();
        layoutView.getBottom();
    }

    @Override
    public String toString() {
        // Only kind 0 uses the custom format; for example, start 3 and length 4 give
        // "TextRange[position = 3, length = 4]".
        switch(this.kind) {
            case 0: {
                StringBuilder sb = new StringBuilder();
                sb.append(TextRange.class.getSimpleName());
                sb.append("[position = ");
                sb.append(this.start);
                sb.append(", length = ");
                sb.append(this.length);
                sb.append("]");
                return sb.toString();
            }
        }

        return super.toString();
    }

    public TextRange(int start, int length, int kind) {
        this.kind = kind;
        this.start = start;
        this.length = length;
    }

    /**
     * Start and length stay at their default of 0.
     */
    public TextRange(int kind) {
        this.kind = kind;
    }
}
