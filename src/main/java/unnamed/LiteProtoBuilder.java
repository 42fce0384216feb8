/*
 * A builder for ProtoConfig that only hands its default instance to DefaultInstanceBuilder.
 */
package unnamed;

/** Builder of ProtoConfig. */
public final class LiteProtoBuilder extends DefaultInstanceBuilder {
    public LiteProtoBuilder(ProtoConfig defaultInstance) {
        super(defaultInstance);
    }
}
