package unnamed;

/** The 0-based MethodToInvoke ordinal of a protobuf dynamic-method code. */
public final class InvokeKinds {
    private InvokeKinds() {
    }

    public static int ordinal(int method) {
        // The conversion lives in StringFormatter.ordinalOf; this only forwards.
        return StringFormatter.ordinalOf(method);
    }
}
