/*
 * Builds DefaultMessage through the shared builder, starting from a mutable instance of the
 * default.
 */
package unnamed;

/** Builder of DefaultMessage. */
public final class DefaultBuilder extends DefaultInstanceBuilder {
    public DefaultBuilder(DefaultMessage defaultInstance) {
        super(defaultInstance);
    }
}
