package unnamed;

import android.util.SparseArray;

/**
 * Writes a nested message's fields into the enclosing sink, renumbering each tag found in
 * entries to the tag stored there; other tags pass through unchanged.
 */
public final class NestedWriter implements EncodeSink {
    public final EncodeSink sink;
    public final SparseArray entries;

    public NestedWriter(EncodeSink sink, SparseArray entries) {
        this.sink = sink;
        this.entries = entries;
    }

    @Override
    public void write(int tag, Object value) {
        Object mapped = entries.get(tag);
        // Only an Integer entry renumbers. A missing or non-Integer entry keeps the tag. Example:
        // entries {3 → 7} writes tag 3 as 7.
        sink.write(mapped instanceof Integer ? (Integer) mapped : tag, value);
    }
}
