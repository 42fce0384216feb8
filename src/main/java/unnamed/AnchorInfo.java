/*
 * Holds one list item's view with its adapter position and a bit set of state flags; each flag
 * test reads a single bit, so several flags can be set at once, and addFlags only ever adds bits.
 */
package unnamed;

import android.view.View;

import java.util.List;

/** A list item's holder: its view, adapter position, state flags and pending payloads. */
public class AnchorInfo {
    public static final int FLAG_REMOVED = 8;
    public static final int FLAG_IGNORE = 128;

    public final View view;
    public final View itemView;
    /**
     * Starts at -1 before any position is given.
     */
    public int position = -1;
    public int flags;
    public List<Object> payloads;
    public List<Object> unmodifiablePayloads;

    public AnchorInfo(View view) {
        this.view = view;
        this.itemView = view;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }

    public boolean shouldIgnore() {
        return (flags & FLAG_IGNORE) != 0;
    }

    public boolean isRemoved() {
        return (flags & FLAG_REMOVED) != 0;
    }

    public void offsetPosition(int offset, boolean applyToPreLayout) {
        position += offset;
    }
}
