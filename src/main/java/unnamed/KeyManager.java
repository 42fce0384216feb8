package unnamed;

import java.util.function.Function;

/**
 * A Tink key manager: the key class it handles with the primitive class it makes and how (a construction
 * function or primitive factories). The wrapper entries below are registered with the ParserRegistry.
 */
public final class KeyManager {
    /**
     * Identity functions: values pass through these entries unchanged.
     */
    public static final SerializerEntry PRIMARY_PARSER = new SerializerEntry(KeyPrimitive.class, Function.identity());
    public static final SerializerEntry SECONDARY_PARSER = new SerializerEntry(KeyProto.class, Function.identity());

    public final Class keyClass;
    public final Class primitiveClass;
    /**
     * Null for the legacy and the factory-based managers.
     */
    public final Function<Object, Object> constructor;
    /**
     * Never null: constructors without factories pass an empty array.
     */
    public final PrimitiveFactory[] factories;

    /** The legacy manager, for keys of any class. */
    public KeyManager() {
        this(Object.class, KeyPrimitive.class, null, new PrimitiveFactory[0]);
    }

    /**
     * Without factories, primitives come from constructor alone.
     */
    public KeyManager(Class keyClass, Class primitiveClass, Function<Object, Object> constructor) {
        this(keyClass, primitiveClass, constructor, new PrimitiveFactory[0]);
    }

    public KeyManager(Class keyClass, PrimitiveFactory[] factories, int kind) {
        // The primitive class is taken from the first factory; with none, KeyPrimitive.class is
        // used.
        this(keyClass, factories.length > 0 ? factories[0].primitiveClass : KeyPrimitive.class, null, factories);
    }

    private KeyManager(Class keyClass, Class primitiveClass, Function<Object, Object> constructor, PrimitiveFactory[] factories) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
        this.constructor = constructor;
        this.factories = factories;
    }
}
