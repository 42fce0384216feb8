/*
 * Registers key managers and their key and parameter serializers and parsers with global
 * registries. The static initializer runs this once, when the class is first loaded. It first
 * builds a map of factories keyed by primitive class and rejects duplicates, then calls
 * registerKeyManagers. That method registers two entries and a default KeyManager, adds the legacy
 * serializer, parser and parameter converters, and registers the primary parser. Outside
 * restricted mode, it then repeats the pattern for a KeyManager built on KeyProto, with the proto
 * serialization converters and the secondary parser.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class KeyTypeRegistry {
    /**
     * Registration order matters. The entries are registered before any manager, and each
     * manager's serialization pieces are added right after that manager. Any
     * GeneralSecurityException from a registry call passes straight to the caller.
     */
    public static void registerKeyManagers() throws GeneralSecurityException {
        KeyRegistry.registerEntry(PrimitiveEntry.DEFAULT);
        KeyRegistry.registerEntry(WrapperEntry.DEFAULT);
        KeyManager keyManager = new KeyManager();
        KeyRegistry.registerManager(keyManager, true);
        SerializerEntry keySerializer = LegacySerialization.KEY_SERIALIZER;
        SerializationRegistry serializationRegistry = SerializationRegistry.INSTANCE;
        serializationRegistry.addSerializer(LegacySerialization.KEY_SERIALIZER);
        serializationRegistry.addParser(LegacySerialization.KEY_PARSER);
        serializationRegistry.addParamsSerializer(LegacySerialization.PARAMS_SERIALIZER);
        serializationRegistry.addParamsParser(LegacySerialization.PARAMS_PARSER);
        ParserRegistry parserRegistry = ParserRegistry.INSTANCE;
        parserRegistry.register(KeyManager.PRIMARY_PARSER);
        // The remaining managers are skipped in restricted mode
        if (!ComplianceMode.isRestricted()) {
            // This factory has tag 0. The factory built in the static initializer has tag 8, even
            // though both are for KeyPrimitive.
            PrimitiveFactory[] factories = new PrimitiveFactory[]{new PrimitiveFactory(0, KeyPrimitive.class)};
            keyManager = new KeyManager(KeyProto.class, factories, 0);
            KeyRegistry.registerManager(keyManager, true);
            serializationRegistry.addSerializer(ProtoSerialization.KEY_SERIALIZER);
            serializationRegistry.addParser(ProtoSerialization.KEY_PARSER);
            serializationRegistry.addParamsSerializer(ProtoSerialization.PARAMS_SERIALIZER);
            serializationRegistry.addParamsParser(ProtoSerialization.PARAMS_PARSER);
            parserRegistry.register(KeyManager.SECONDARY_PARSER);
        }
    }

    static {
        // Runs once when the class loads.
        PrimitiveFactory[] factories = new PrimitiveFactory[]{new PrimitiveFactory(8, KeyPrimitive.class)};
        HashMap hashMap = new HashMap();
        PrimitiveFactory factory = factories[0];
        Class primitiveClass = factory.primitiveClass;
        if (!hashMap.containsKey(primitiveClass)) {
            hashMap.put(primitiveClass, factory);
            Class registeredClass = factories[0].primitiveClass;
            Collections.unmodifiableMap(hashMap);
            int configField = RegistryConfig.CONFIG_NAME_FIELD_NUMBER;
            try {
                KeyTypeRegistry.registerKeyManagers();
            }
            catch (GeneralSecurityException generalSecurityException) {
                // Wrapping the exception means a registration failure stops the class from
                // initializing, so any later use of the class fails with NoClassDefFoundError.
                throw new ExceptionInInitializerError(generalSecurityException);
            }
        } else {
            StringBuilder stringBuilder = new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ");
            // The error message names the primitive class that appeared twice.
            Checks.fail(Closeables.appendClassName(primitiveClass, stringBuilder));
        }
    }
}
