/*
 * Declares a single no-argument method with no result, `refresh`, for implementers to supply.
 */
package unnamed;

public interface Refreshable {
    void refresh();
}
