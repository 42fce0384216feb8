package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

// Storage of the ads runtime: the app context it was started with and the consent values it
// has been given
public final class sl5 {
    private Context context;
    private final Map<String, Object> values = new HashMap<>();

    // Starts the storage for the app (once; later calls keep the first context)
    public synchronized void k(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }

    synchronized void a(String key, Object value) {
        // A null value removes the key, so b gives null for keys never set and keys cleared alike.
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    synchronized Object b(String key) {
        return values.get(key);
    }
}
