/*
 * Builder seeded with KeyProto's default instance, which it hands to the superclass.
 */
package unnamed;

/** Builder of KeyProto. */
public final class KeyProtoBuilder extends DefaultInstanceBuilder {
    public KeyProtoBuilder(KeyProto defaultInstance) {
        super(defaultInstance);
    }
}
