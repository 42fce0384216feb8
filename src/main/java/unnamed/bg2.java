package unnamed;

// Control value (return or break) that ends a statement list, carrying the result a
public final class bg2 implements im2 {
    /**
     * The value the ended statement list yields.
     */
    public final im2 a;

    public bg2(im2 result) {
        this.a = result;
    }
}
