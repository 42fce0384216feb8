package unnamed;

import androidx.collection.SimpleArrayMap;

// Array-backed map without the Map interface (androidx SimpleArrayMap under its obfuscated name)
public class tm1<K, V> extends SimpleArrayMap<K, V> {
    public tm1(int capacity) {
        // Capacity only sizes the backing arrays at first; the map still grows.
        super(capacity);
    }
}
