package unnamed;

// Raises the errors of the key-set, graph and code-layout builders
public final class an0 {
    private an0() {
    }

    // A key or parameter setting that cannot be used: GeneralSecurityException, also where the
    // caller does not declare it
    public static void m(String message) {
        // With RuntimeException as T no throws clause is needed, yet GeneralSecurityException is
        // thrown.
        an0.<RuntimeException>raise(new java.security.GeneralSecurityException(message));
    }

    // A call in the wrong state
    public static void u(String message) {
        throw new IllegalStateException(message);
    }

    // Data that breaks an invariant (a cycle, a malformed list)
    public static void z(String message) {
        throw new RuntimeException(message);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void raise(Throwable thrown) throws T {
        // The unchecked cast is erased, so a checked exception leaves undeclared.
        throw (T) thrown;
    }
}
