/*
 * Memoizing binding: the first get() asks the wrapped provider once, and every later call returns
 * that stored value.
 */
package unnamed;

// Binding that asks its provider once and then keeps the value (double-checked)
public class jk5 implements aa1 {
    private static final Object UNSET = new Object();

    private volatile aa1 provider;
    private volatile Object value = UNSET;

    protected jk5(aa1 provider) {
        this.provider = provider;
    }

    /**
     * Returns an existing jk5 as it is, so wrapping twice never adds a second cache layer.
     */
    public static jk5 a(aa1 provider) {
        return provider instanceof jk5 ? (jk5) provider : new jk5(provider);
    }

    public Object d() {
        Object result = value;
        // The UNSET sentinel, rather than null, lets a provider result of null be cached too.
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = provider.get();
                    value = result;
                    // Dropping the provider frees it; later calls never reach it because value was
                    // set first.
                    provider = null;
                }
            }
        }
        return result;
    }

    @Override
    public Object get() {
        return d();
    }
}
