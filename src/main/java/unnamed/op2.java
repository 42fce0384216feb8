package unnamed;

// Volley logging under its obfuscated name: hands on to VolleyLog
public final class op2 {
    // Whether verbose logging is on
    public static final boolean a = VolleyLog.DEBUG;

    private op2() {
    }

    public static void a(String format, Object... args) {
        // Format and args are passed on unchanged; check a first to skip building costly
        // arguments.
        VolleyLog.verbose(format, args);
    }

    public static void b(String format, Object... args) {
        VolleyLog.debug(format, args);
    }

    public static void c(String format, Object... args) {
        VolleyLog.error(format, args);
    }
}
