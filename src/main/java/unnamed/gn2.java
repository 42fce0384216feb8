package unnamed;

// Reference to a symbol, evaluated by looking it up in the scope
public final class gn2 implements im2 {
    /**
     * Looked up by name when evaluated, not when built.
     */
    public final String a;

    public gn2(String symbol) {
        this.a = symbol;
    }
}
