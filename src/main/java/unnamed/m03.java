package unnamed;

// Report message: its type part (B, set with G), detail part (z, set with F) and an extra text (A)
public final class m03 {
    private sy2 type = new sy2();
    private j03 detail = new j03();
    /**
     * Each part starts non-null: an empty type, an empty detail and an empty text.
     */
    private String extra = "";

    public sy2 B() {
        return type;
    }

    public j03 z() {
        return detail;
    }

    public void G(sy2 type) {
        this.type = type;
    }

    public void F(j03 detail) {
        this.detail = detail;
    }

    public void A(String extra) {
        this.extra = extra;
    }

    /**
     * Shallow copy: the type and detail objects are shared with the copy.
     */
    m03 copy() {
        m03 copy = new m03();
        copy.type = type;
        copy.detail = detail;
        copy.extra = extra;
        return copy;
    }
}
