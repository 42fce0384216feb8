/*
 * Hands the given DelegateSource straight to the FutureDelegate constructor and adds nothing else.
 */
package unnamed;

public final class ForwardingSubscriber extends FutureDelegate {

	public ForwardingSubscriber(DelegateSource delegateSource) {
		super(delegateSource);
	}
}
