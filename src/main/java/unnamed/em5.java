package unnamed;

// A script statement: the expression a it evaluates
public final class em5 {
    /**
     * The statement's value is that of a.
     */
    public final im2 a;

    public em5(im2 expression) {
        this.a = expression;
    }
}
