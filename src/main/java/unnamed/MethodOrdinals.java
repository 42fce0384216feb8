package unnamed;

/** The switch index of a protobuf dynamic-method code, as StringFormatter reads it. */
public final class MethodOrdinals {
    public static int ordinal(int method) {
        // The same lookup as MethodIndex.of.
        return StringFormatter.ordinalOf(method);
    }
}
