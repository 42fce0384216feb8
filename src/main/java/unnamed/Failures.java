package unnamed;

/** Throws a caught cause on unchanged, checked or not. */
public final class Failures {
    private Failures() {
    }

    public static void rethrow(Throwable cause) {
        // Binding T to RuntimeException lets checked causes escape undeclared; a null cause throws
        // NullPointerException instead.
        Failures.<RuntimeException>throwAs(cause);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwAs(Throwable cause) throws T {
        throw (T) cause;
    }
}
