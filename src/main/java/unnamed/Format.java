package unnamed;

/** The format of a media track: its MIME type and codecs. */
public final class Format {
    public final String mimeType;
    public final String codecs;

    /**
     * Both values are stored as given, null included.
     */
    public Format(String mimeType, String codecs) {
        this.mimeType = mimeType;
        this.codecs = codecs;
    }
}
