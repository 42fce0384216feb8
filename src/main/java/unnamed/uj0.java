package unnamed;

// Converts script statements to runtime values
public final class uj0 {
    private uj0() {
    }

    public static im2 Q(em5 statement) {
        // The statement's value is returned as is, neither evaluated nor copied.
        return statement.a;
    }
}
