/*
 * Passes a DelegateSource to FutureDelegate, adding no behaviour of its own.
 */
package unnamed;

public final class RequestWrapper extends FutureDelegate {
    public RequestWrapper(DelegateSource source) {
        super(source);
    }
}
