/*
 * Wraps a supplier in a LazySupplier; the private constructor keeps callers from making instances.
 */
package unnamed;

import java.util.function.Supplier;

/** Makes suppliers. */
public final class SupplierUtils {
    private SupplierUtils() {
    }

    public static LazySupplier memoize(Supplier<?> source) {
        return new LazySupplier(source);
    }
}
