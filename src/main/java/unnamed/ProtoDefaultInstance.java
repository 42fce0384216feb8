/*
 * Passes the given default message to the DefaultInstanceBuilder constructor unchanged.
 */
package unnamed;

/** Builder of ProtoMessage. */
public final class ProtoDefaultInstance extends DefaultInstanceBuilder {
    public ProtoDefaultInstance(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
