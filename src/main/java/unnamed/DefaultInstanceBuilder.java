package unnamed;

/** Builder of a protobuf-lite message: holds the default message and a mutable message being built. */
public class DefaultInstanceBuilder {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;

    public DefaultInstanceBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        // Never builds on the default itself, so the shared default instance is never mutated.
        this.instance = defaultInstance.newMutableInstance();
    }

    // The int is the marker argument of the original's private constructor.
    public DefaultInstanceBuilder(GeneratedMessageLite defaultInstance, int marker) {
        // The int is ignored; this behaves exactly like the one-argument constructor.
        this(defaultInstance);
    }

    /** The message built so far; later changes go to a fresh copy. */
    public final GeneratedMessageLite build() {
        GeneratedMessageLite built = instance;
        // Replaces the working message with a copy before returning, so edits made after build()
        // never reach the returned message.
        instance = built.copyMessage();
        return built;
    }
}
