/*
 * FutureDelegate subclass that only passes its DelegateSource to the superclass.
 */
package unnamed;

public final class ForwardingFuture extends FutureDelegate {
    public ForwardingFuture(DelegateSource delegateSource) {
        super(delegateSource);
    }
}
