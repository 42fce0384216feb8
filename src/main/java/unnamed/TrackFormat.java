/*
 * Copies a FormatBuilder's fields once at construction: MIME type, language, channel,
 * initialization data, and the start and end trims.
 */
package unnamed;

import java.util.List;

/** A media track's format. */
public final class TrackFormat {
    public final String mimeType;
    public final String language;
    public final int channel;
    public final List initializationData;
    public final int startTrim;
    public final int endTrim;

    public TrackFormat(FormatBuilder builder) {
        this.mimeType = builder.mimeType;
        this.language = builder.language;
        this.channel = builder.channel;
        // The builder's list is assigned, not copied, so later changes to that list show here too.
        this.initializationData = builder.initializationData;
        this.startTrim = builder.startTrim;
        this.endTrim = builder.endTrim;
    }
}
