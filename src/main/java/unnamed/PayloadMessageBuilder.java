/*
 * Starts building from the PayloadMessage default instance passed to the constructor.
 */
package unnamed;

/** Builder of PayloadMessage. */
public final class PayloadMessageBuilder extends DefaultInstanceBuilder {
    public PayloadMessageBuilder(PayloadMessage defaultInstance) {
        super(defaultInstance);
    }
}
