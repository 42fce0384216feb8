package unnamed;

/**
 * Identifies a media period: its uid and window sequence number, and for an ad its group and
 * index in the group (-1 both for content).
 */
public final class MediaPeriodKey {
    public final Object periodUid;
    public final long windowSequenceNumber;
    public final int adGroupIndex;
    public final int adIndexInGroup;
    public final int nextAdGroupIndex;

    /** A content period followed by the given ad group. */
    public MediaPeriodKey(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
        // -1 marks no ad; isAd tests only adGroupIndex.
        this.adGroupIndex = -1;
        this.adIndexInGroup = -1;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    /** A content period with no ad group after it. */
    public MediaPeriodKey(long windowSequenceNumber, Object periodUid) {
        // Argument order is swapped here: window sequence number first, uid second.
        this(periodUid, windowSequenceNumber, -1);
    }

    public final boolean isAd() {
        // Both constructors set adGroupIndex to -1, so this is false for keys they build.
        return adGroupIndex != -1;
    }
}
