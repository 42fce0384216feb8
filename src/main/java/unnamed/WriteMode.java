package unnamed;

/** How a JSON structure is written, with its opening and closing characters. */
public enum WriteMode {
    OBJ('{', '}'),
    LIST('[', ']'),
    MAP('{', '}'),
    /**
     * POLY_OBJ uses brackets like LIST, not the braces of OBJ and MAP.
     */
    POLY_OBJ('[', ']');

    public final char begin;
    public final char end;

    WriteMode(char begin, char end) {
        this.begin = begin;
        this.end = end;
    }
}
