/*
 * Thin FutureDelegate subclass that passes its source to the base constructor unchanged.
 */
package unnamed;

public final class BasicFutureDelegate extends FutureDelegate {
    public BasicFutureDelegate(DelegateSource source) {
        super(source);
    }
}
