package unnamed;

// A request to an ad source: the request, ad unit id, format, adapter version and options
public final class re4 {
    public final yr5 a;
    public final String b;
    public final int c;
    public final String d;
    public final u56 e;

    /**
     * Each field is kept as given; none is checked for null.
     */
    public re4(yr5 request, String adUnitId, int format, String version, u56 options) {
        this.a = request;
        this.b = adUnitId;
        this.c = format;
        this.d = version;
        this.e = options;
    }
}
