package unnamed;

import android.util.SparseArray;

/** The tag mapping (field tag to written tag) a config reader encodes nested items with. */
public final class ConfigReaderHolder {
    /**
     * Untyped SparseArray keyed by field tag, holding the written tag as value.
     */
    public final SparseArray entries = new SparseArray();
}
