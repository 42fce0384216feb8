package unnamed;

import java.util.function.Function;

/** Serializer of parameters of one class. */
public final class ParametersSerializer extends SerializerEntry {
    public ParametersSerializer(Class parametersClass, Function<Object, Object> function) {
        // Gives SerializerEntry a parameters class where parser bindings give a type URL.
        super(parametersClass, function);
    }
}
