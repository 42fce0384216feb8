package unnamed;

// A consent form: its URL and id
public final class t63 {
    public final String a;
    public final String b;

    /**
     * Both strings are kept as given; neither is checked or parsed.
     */
    public t63(String url, String id) {
        this.a = url;
        this.b = id;
    }
}
