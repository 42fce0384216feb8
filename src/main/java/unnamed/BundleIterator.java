/*
 * Walks the key set of the bundle held by an AnalyticsBundle, passing hasNext and next straight to
 * that set's iterator.
 */
package unnamed;

import java.util.Iterator;

/** Iterates the keys of an AnalyticsBundle's bundle. */
public final class BundleIterator implements Iterator<String> {
    public final Iterator<String> keys;

    public BundleIterator(AnalyticsBundle bundle) {
        this.keys = bundle.bundle.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public final String next() {
        return keys.next();
    }
}
