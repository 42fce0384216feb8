package unnamed;

import java.util.function.Function;

/** Serializer of KMS AEAD parameters of one class. */
public final class ParametersSerializerBinding extends SerializerEntry {
    public ParametersSerializerBinding(Class parametersClass, Function<Object, Object> function) {
        // Gives SerializerEntry a parameters class where parser bindings give a type URL.
        super(parametersClass, function);
    }
}
