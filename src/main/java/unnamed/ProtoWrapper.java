/*
 * A FutureDelegate subclass that only passes its DelegateSource to the superclass constructor.
 */
package unnamed;

public final class ProtoWrapper extends FutureDelegate {
    public ProtoWrapper(DelegateSource source) {
        super(source);
    }
}
