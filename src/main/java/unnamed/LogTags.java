package unnamed;

import java.util.Collection;
import java.util.List;

/** The billing code's default log tag, and its immutable lists. */
public final class LogTags {
    public static final Logger3 DEFAULT = new Logger3("BillingClient");
    public static final ListHolder EMPTY = new ListHolder(new Object[0], 0);

    private LogTags() {
    }

    public static List<Object> copyOf(Collection<?> items) {
        // toArray returns a new array, so later changes to items do not reach the list.
        Object[] copy = items.toArray();
        // Every empty result is the shared EMPTY.
        return copy.length == 0 ? EMPTY : new ListHolder(copy, copy.length);
    }
}
