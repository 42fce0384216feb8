/*
 * Adds nothing to FutureDelegate; it only passes its source to the parent constructor.
 */
package unnamed;

public final class RequestWrapper2 extends FutureDelegate {
    public RequestWrapper2(DelegateSource value) {
        super(value);
    }
}
