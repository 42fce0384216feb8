package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Records the states an ad unit's view went through and whether it had a container at the time. */
public final class VisibilityTracker {
    /** One recorded state. */
    public static final class Entry {
        public final String adUnitId;
        public final String state;
        public final boolean hasContainer;

        Entry(String adUnitId, String state, boolean hasContainer) {
            this.adUnitId = adUnitId;
            this.state = state;
            this.hasContainer = hasContainer;
        }
    }

    /**
     * Entries are kept in call order, duplicates included, and never removed here. Only adding is
     * synchronized, so readers must lock on the tracker.
     */
    public final List<Entry> entries = new ArrayList<>();

    /**
     * Locks on this tracker.
     */
    public synchronized void track(String adUnitId, String state, boolean hasContainer) {
        entries.add(new Entry(adUnitId, state, hasContainer));
    }
}
