package unnamed;

import java.util.function.ToIntFunction;

import org.json.JSONObject;

/** Sort key of a server entry for "best performance": its share of connected users. */
public final class IntKeyComparator implements ToIntFunction<Object> {
    @Override
    public int applyAsInt(Object entry) {
        // Entries lacking the field, or holding a non-number, get MAX_VALUE and so sort last when
        // ascending.
        return ((JSONObject) entry).optInt("percentage_connected", Integer.MAX_VALUE);
    }
}
