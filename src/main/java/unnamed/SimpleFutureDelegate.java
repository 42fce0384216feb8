/*
 * FutureDelegate subclass with no added behaviour; it passes its source to the base.
 */
package unnamed;

public final class SimpleFutureDelegate extends FutureDelegate {
    public SimpleFutureDelegate(DelegateSource source) {
        super(source);
    }
}
