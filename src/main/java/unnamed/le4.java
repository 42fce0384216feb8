package unnamed;

// Settings of an ad source: p its ad format code, v its adapter version
public final class le4 {
    public final int p;
    public final String v;

    /**
     * Stores both as given; the version string is not parsed.
     */
    public le4(int format, String version) {
        this.p = format;
        this.v = version;
    }
}
