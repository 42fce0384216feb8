package unnamed;

/** A copy of a track format with new start and end trims (encoder delay and padding) to apply. */
public final class TrackFormatBuilder {
    public final TrackFormat base;
    public int startTrim;
    public int endTrim;

    /**
     * Trims start at the base's values, so one left unset keeps the base value.
     */
    public TrackFormatBuilder(TrackFormat base) {
        this.base = base;
        this.startTrim = base.startTrim;
        this.endTrim = base.endTrim;
    }

    /** The base format's fields with the new trims, ready to make a TrackFormat from. */
    public final FormatBuilder toFormatBuilder() {
        // Only these fields are carried over; any other field of the new builder stays at its
        // default.
        FormatBuilder builder = new FormatBuilder().setMimeType(base.mimeType);
        builder.language = base.language;
        builder.channel = base.channel;
        // The same list object as the base, not a copy.
        builder.initializationData = base.initializationData;
        builder.startTrim = startTrim;
        builder.endTrim = endTrim;
        return builder;
    }
}
