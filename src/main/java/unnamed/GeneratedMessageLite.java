package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Protobuf-lite message core shared by the library copies in this package and the Tink and DataStore
 * stand-ins. The messages' field tables are not shipped (their info strings are empty), so a parsed message
 * keeps its fields as checked wire data and writes that data back unchanged; named Java fields keep their
 * defaults. Subclasses answer the runtime through one of the dynamic-method names below.
 */
public abstract class GeneratedMessageLite extends com.google.crypto.tink.shaded.protobuf.a
        implements GeneratedProtoMessage, Cloneable {
    // Dynamic-method codes: protobuf-lite's MethodToInvoke ordinals plus one.
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_PARSER = 7;

    /**
     * A concurrent map, because message classes register from static initialisers on any thread.
     */
    private static final Map<Class<?>, GeneratedMessageLite> DEFAULTS = new ConcurrentHashMap<>();

    // This message's fields in wire format.
    public byte[] wireData = new byte[0];

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    /** The registered default instance of a message type; its class is initialised first so it registers. */
    public static GeneratedMessageLite defaultInstanceOf(Class<?> type) {
        GeneratedMessageLite instance = DEFAULTS.get(type);
        if (instance == null) {
            try {
                // Initialising the class runs its static initialiser, which registers the default.
                // The second lookup can still find nothing.
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                // The class is already loaded, since type refers to it, so this lookup cannot
                // miss.
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = DEFAULTS.get(type);
        }
        return instance;
    }

    public static void registerDefault(Class<?> type, GeneratedMessageLite defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    /**
     * Same as registerDefaultInstance, under another name a message may call.
     */
    public static void k(Class<?> type, GeneratedMessageLite defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    // Each name hands on to the next; a message overrides the one its copy of the library uses.
    public Object f(int method) {
        // f passes to dynamicMethod, which passes to i. The base i answers null.
        return dynamicMethod(method);
    }

    public Object dynamicMethod(int method) {
        return i(method);
    }

    public Object i(int method) {
        return null;
    }

    /** A fresh message of this type: the one the dynamic method makes, else a copy of this with no fields. */
    public final GeneratedMessageLite newMutableInstance() {
        Object made = f(NEW_MUTABLE_INSTANCE);
        // A null or non-message answer falls back to a clone with no fields.
        if (made instanceof GeneratedMessageLite) {
            return (GeneratedMessageLite) made;
        }
        GeneratedMessageLite copy = copyMessage();
        copy.wireData = new byte[0];
        return copy;
    }

    public GeneratedMessageLite copyMessage() {
        try {
            // A shallow clone: wireData stays shared until it is reassigned, as newMutableInstance
            // does.
            return (GeneratedMessageLite) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final Object createBuilder() {
        return f(NEW_BUILDER);
    }

    @Override
    public final int getSerializedSize() {
        // The size is the raw field bytes; for example, 12 bytes of wire data gives 12.
        return wireData.length;
    }

    public final byte[] toByteArray() {
        // Returns a copy, so callers cannot alter the message's bytes.
        return wireData.clone();
    }

    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // A fresh instance is made first, so the default instance's wireData is never replaced.
        GeneratedMessageLite message = defaultInstance.newMutableInstance();
        message.wireData = input.readMessageFields();
        return message;
    }
}
