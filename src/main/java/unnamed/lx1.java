package unnamed;

/** The media code's obfuscated assertion helper: a() fails for a state that cannot be handled. */
public final class lx1 {
    public static void a() {
        // Always throws; callers use it where execution must not go on.
        throw new IllegalStateException();
    }
}
