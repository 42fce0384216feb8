package unnamed;

// The measurement runtime: s its config, u its log
public final class we5 {
    public final Config s = new Config();
    public final vt4 u = new vt4();

    // A component of the runtime must exist before it is used
    public static void g(vt4 log) {
        // Only a null log fails; the message names no component.
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    // Config of the measurement runtime
    public static final class Config {
        // Whether the flag is on (for the given app id, or for every app with null)
        public boolean a2(String appId, t03 flag) {
            // The answer is the same for every app id; only a Boolean TRUE counts as on, so the
            // string "true" is off.
            return Boolean.TRUE.equals(flag.D());
        }
    }
}
