package unnamed;

import java.util.List;

/** Builder of a track format: MIME type, language, channel and initialization data. */
public final class FormatBuilder {
    public String mimeType;
    public String language;
    public int channel;
    public List initializationData;
    public int startTrim;
    public int endTrim;

    public FormatBuilder setMimeType(String mimeType) {
        this.mimeType = mimeType;
        // Returns this so calls can chain. The other fields are public and set directly.
        return this;
    }
}
