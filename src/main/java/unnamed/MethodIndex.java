package unnamed;

/** The switch index of a protobuf dynamic-method code, as StringFormatter reads it. */
public final class MethodIndex {
    public static int of(int method) {
        // The same lookup as MethodOrdinals.ordinal; both defer to StringFormatter.
        return StringFormatter.ordinalOf(method);
    }
}
