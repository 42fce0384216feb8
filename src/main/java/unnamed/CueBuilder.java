/*
 * Mutable fields that each build copies into a new SubtitleCue; line, position and size stay at
 * CueInfo.UNSET until they are set.
 */
package unnamed;

import android.text.Layout;

/** Builds a SubtitleCue. */
public final class CueBuilder {
    public CharSequence text;
    public Layout.Alignment alignment;
    public float line = CueInfo.UNSET;
    public float position = CueInfo.UNSET;
    public float size = CueInfo.UNSET;

    public SubtitleCue build() {
        return new SubtitleCue(text, alignment, line, position, size);
    }
}
