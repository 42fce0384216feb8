package unnamed;

// Config of one ad: format a, request d, ad unit id g, options k, paid-event value r (JSON) and
// whether paid events are reported (B0)
public final class vd4 {
    public final int a;
    public final yr5 d;
    public final String g;
    public final u56 k;
    public final String r;
    public final boolean B0;

    public vd4(int format, yr5 request, String adUnitId, u56 options, String paidValueJson, boolean paidEvents) {
        this.a = format;
        this.d = request;
        this.g = adUnitId;
        this.k = options;
        // All fields are kept as given; r is stored as text, whatever B0 holds.
        this.r = paidValueJson;
        this.B0 = paidEvents;
    }
}
