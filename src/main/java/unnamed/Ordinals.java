package unnamed;

/** The 0-based MethodToInvoke ordinal of a protobuf dynamic-method code. */
public final class Ordinals {
    private Ordinals() {
    }

    public static int indexOf(int method) {
        // Delegates to StringFormatter; this class adds no mapping of its own.
        return StringFormatter.ordinalOf(method);
    }
}
