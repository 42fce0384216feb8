/*
 * A ProtoMessage2 builder that passes its default instance to DefaultInstanceBuilder.
 */
package unnamed;

/** Builder of ProtoMessage2. */
public final class ProtoMessage2Builder extends DefaultInstanceBuilder {
    public ProtoMessage2Builder(ProtoMessage2 defaultInstance) {
        super(defaultInstance);
    }
}
