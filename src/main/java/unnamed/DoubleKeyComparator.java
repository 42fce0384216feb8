package unnamed;

import java.util.function.ToDoubleFunction;

import org.json.JSONObject;

/** Sort key of a server entry for "lowest latency": its distance from the client, unknown last. */
public final class DoubleKeyComparator implements ToDoubleFunction<Object> {
    @Override
    public double applyAsDouble(Object entry) {
        // A missing or non-numeric distance becomes Double.MAX_VALUE, so in ascending order such
        // servers sort after every known distance.
        return ((JSONObject) entry).optDouble("client_distance", Double.MAX_VALUE);
    }
}
