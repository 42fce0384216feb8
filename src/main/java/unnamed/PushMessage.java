package unnamed;

import android.os.Bundle;

/** A received push message: its data payload is every string extra it arrived with. */
public final class PushMessage {
    public final Bundle extras;

    public PushMessage(Bundle extras) {
        // A null bundle becomes an empty one, so getData never sees null.
        this.extras = extras == null ? new Bundle() : extras;
    }

    public Object getData() {
        DataMap data = new DataMap();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            // Extras that are not strings are left out of the data.
            if (value instanceof String) data.put(key, (String) value);
        }
        return data;
    }
}
