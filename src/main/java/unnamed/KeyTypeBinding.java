package unnamed;

import java.util.function.Function;

/** Creator of keys of one class from parameters of another. */
public final class KeyTypeBinding extends SerializerEntry {
    public final Class keyClass;

    public KeyTypeBinding(Class parametersClass, Class keyClass, Function<Object, Object> creator) {
        // The entry is keyed by the parameters class; keyClass names the kind of key created.
        super(parametersClass, creator);
        this.keyClass = keyClass;
    }
}
