package unnamed;

/** A timeline of periods that can be looked up by uid; EMPTY has none. */
public abstract class MediaTimeline {
    /**
     * One shared instance with no periods.
     */
    public static final MediaTimeline EMPTY = new MediaTimeline() {
        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public PeriodInfo getPeriod(Object uid, PeriodInfo period) {
            // Every lookup fails on EMPTY; check isEmpty or getPeriodCount first.
            throw new IndexOutOfBoundsException("Empty timeline has no period " + uid);
        }
    };

    public abstract int getPeriodCount();

    /** Fills period with the period of the given uid and returns it. */
    public abstract PeriodInfo getPeriod(Object uid, PeriodInfo period);

    public final boolean isEmpty() {
        return getPeriodCount() == 0;
    }
}
