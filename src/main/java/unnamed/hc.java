package unnamed;

import androidx.collection.ArrayMap;

// Array-backed map (androidx ArrayMap under its obfuscated name)
public class hc<K, V> extends ArrayMap<K, V> {
    public hc(int capacity) {
        // Initial room only; the map grows past it.
        super(capacity);
    }
}
