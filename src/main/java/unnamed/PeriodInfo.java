package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A reusable holder for a timeline period: the window it belongs to and its ad groups. */
public final class PeriodInfo {

    /** The ad groups of a period, by index. */
    public static final class AdState {
        public final List<Object> groups = new ArrayList<>();

        /**
         * index must be below groups.size(), or the list throws.
         */
        public final Object groupAt(int index) {
            return groups.get(index);
        }
    }

    /**
     * Mutable, so the holder can be refilled.
     */
    public int windowIndex;
    public final AdState adState = new AdState();
}
