/*
 * Shares one memoized supplier that wraps a SupplierTask built with 19.
 */
package unnamed;

public interface LazyHolder {

    LazySupplier instance = SupplierUtils.memoize(new SupplierTask(19));

}
