package unnamed;

/** A named marker value of the coroutine code, compared by identity. */
public final class Token {
    public final String name;
    public final int kind;

    /**
     * No equals override: two tokens with the same name are still different markers.
     */
    public Token(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // Prints with angle brackets: a token named "x" shows as "<x>".
        return '<' + name + '>';
    }
}
