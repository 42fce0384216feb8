package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the stream filters made. */
public final class FilterCounters {
    /**
     * Shared across threads; atomic increments keep the count exact.
     */
    public static final AtomicInteger COUNTER = new AtomicInteger();

    private FilterCounters() {
    }
}
