package unnamed;

import android.text.Layout;

/** The settings and text of a WebVTT cue as parsed, before it is built. */
public final class CueInfo {
    /**
     * Marks an unset line, position or size; it is the most negative float, so no real setting
     * equals it.
     */
    public static final float UNSET = -Float.MAX_VALUE;

    public CharSequence text;
    public Layout.Alignment alignment;
    public float line = UNSET;
    public float position = UNSET;
    public float size = UNSET;

    public CueBuilder toBuilder() {
        CueBuilder builder = new CueBuilder();
        builder.text = text;
        builder.alignment = alignment;
        builder.line = line;
        builder.position = position;
        builder.size = size;
        return builder;
    }
}
