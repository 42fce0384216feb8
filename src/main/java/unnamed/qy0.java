package unnamed;

// Registry that turns serialized keys into key objects
public final class qy0 {
    public static final qy0 b = new qy0();

    // No key parsers are registered, so every key is kept in its serialized (legacy) form
    public sh3 a(o91 serialization) {
        // Each call returns a new sh3 wrapping the given serialization.
        return new sh3(serialization);
    }
}
