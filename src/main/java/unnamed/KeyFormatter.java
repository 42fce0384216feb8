package unnamed;

/** How a template's key format is built; kind picks the format. */
public final class KeyFormatter {
    public final int kind;

    public KeyFormatter(int kind) {
        this.kind = kind;
    }
}
