package unnamed;

/** Parses key type URLs, which are printable ASCII. */
public final class TypeUrlParser {
    private TypeUrlParser() {
    }

    public static TypeUrl parse(String url) {
        // The printable-ASCII check runs before the TypeUrl is made.
        AsciiBytes.fromPrintableAscii(url);
        return new TypeUrl(url);
    }
}
