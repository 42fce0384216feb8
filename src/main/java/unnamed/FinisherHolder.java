package unnamed;

import android.os.Bundle;
import android.util.SparseArray;

/** Stored registration state: the last timestamp recorded for each URI source, kept as a bundle preference. */
public final class FinisherHolder {
    /** A bundle-valued preference. */
    public static final class BundlePref {
        private Bundle value = new Bundle();

        public synchronized Bundle get() {
            // Returns a copy, so callers' edits do not change the stored value.
            return new Bundle(value);
        }

        public synchronized void set(Bundle bundle) {
            // Stores a copy, so later changes to the caller's bundle are not seen.
            value = new Bundle(bundle);
        }
    }

    public final BundlePref uriSourcesPref = new BundlePref();

    /** The stored timestamps, by source. */
    public SparseArray getUriSources() {
        Bundle stored = uriSourcesPref.get();
        int[] sources = stored.getIntArray("uriSources");
        long[] timestamps = stored.getLongArray("uriTimestamps");
        SparseArray result = new SparseArray();
        // Missing arrays or arrays of unequal length yield an empty result rather than a partial
        // one.
        if (sources == null || timestamps == null || sources.length != timestamps.length) {
            return result;
        }
        for (int i = 0; i < sources.length; i++) {
            // For a duplicate source, the later timestamp wins.
            result.put(sources[i], timestamps[i]);
        }
        return result;
    }
}
