package unnamed;

import android.text.Layout;

/** One subtitle cue: its text and placement (fractions of the viewport; unset is -Float.MAX_VALUE). */
public final class SubtitleCue {
    public final CharSequence text;
    public final Layout.Alignment alignment;
    public final float line;
    public final float position;
    public final float size;

    /**
     * Fields are kept as given; an unset placement must be -Float.MAX_VALUE, not 0.
     */
    public SubtitleCue(CharSequence text, Layout.Alignment alignment, float line, float position,
            float size) {
        this.text = text;
        this.alignment = alignment;
        this.line = line;
        this.position = position;
        this.size = size;
    }
}
