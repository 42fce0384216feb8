/*
 * Builds ProtoMessage3 through DefaultInstanceBuilder, starting from a mutable instance of its
 * default.
 */
package unnamed;

/** Builder of ProtoMessage3. */
public final class DefaultInstanceProvider extends DefaultInstanceBuilder {
    public DefaultInstanceProvider(ProtoMessage3 defaultInstance) {
        super(defaultInstance);
    }
}
