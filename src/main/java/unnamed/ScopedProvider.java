/*
 * Lazily obtains one value from a delegate on the first get, then returns that same value.
 * Double-checked locking on volatile fields lets only one caller run the delegate, and later calls
 * read instance without locking.
 */
package unnamed;

@SuppressWarnings("rawtypes")
public final class ScopedProvider implements Provider3 {
    public static final Object UNINITIALIZED = new Object();
    public volatile ScopedJob delegate;
    public volatile Object instance;

    /**
     * An argument that is already a ScopedProvider comes back unchanged, so wrapping twice adds no
     * layer.
     */
    public static Provider3 create(final ScopedJob scopedJob) {
        if ((Object) scopedJob instanceof ScopedProvider) {
            return scopedJob;
        }
        final ScopedProvider provider = new ScopedProvider();
        provider.instance = UNINITIALIZED;
        provider.delegate = scopedJob;
        return provider;
    }

    @Override
    public Object get() {
        Object o = instance;
        if (o == UNINITIALIZED) {
            synchronized (this) {
                o = instance;
                if (o == UNINITIALIZED) {
                    o = delegate.get();
                    // A delegate that re-entered get on this provider may already have stored a
                    // value; a different value is reported here rather than silently overwritten.
                    final Object instance = this.instance;
                    if (instance != UNINITIALIZED && instance != o) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + instance + " & " + o + ". This is likely due to a circular dependency.");
                    }
                    this.instance = o;
                    // Dropped once the value is stored, since later calls never reach the
                    // delegate.
                    delegate = null;
                }
                return o;
            }
        }
        return o;
    }
}
