package unnamed;

/** A loaded library segment: base address, size, name and build UUID. */
public final class SegmentData extends SegmentRecord {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    /**
     * All four values are stored as given, unchecked, so name and uuid may be null.
     */
    public SegmentData(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
