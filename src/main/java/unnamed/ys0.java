package unnamed;

import androidx.collection.LongSparseArray;

// Map from long keys to values (androidx LongSparseArray under its obfuscated name)
public class ys0<E> extends LongSparseArray<E> {
}
