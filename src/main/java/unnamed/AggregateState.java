package unnamed;

import java.util.Set;

/** The state of a future made from several inputs, updated atomically. */
public abstract class AggregateState {
    /** The failures already seen, once collected. */
    public volatile Set w;
    /** The inputs still to complete. */
    public volatile int x;
}
