package unnamed;

// Client-side singletons of the ads runtime; e is the one instance, c its flag reader
public final class lu2 {
    public static final lu2 e = new lu2();

    public final Flags c = new Flags();

    private lu2() {
    }

    // Reads flag values
    public static final class Flags {
        public Object a(t03 flag) {
            // Reads through the flag on every call; nothing is cached here.
            return flag.D();
        }
    }
}
