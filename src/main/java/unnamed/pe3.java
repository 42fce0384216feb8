package unnamed;

import java.util.Map;

// Hands the values of the keys its handler takes on to the consent signals
public final class pe3 implements Runnable {
    private final qe3 handler;
    private final Map<String, ?> values;

    public pe3(qe3 handler, Map<String, ?> values) {
        this.handler = handler;
        this.values = values;
    }

    @Override
    public void run() {
        // Locks the handler, the same monitor qe3.a holds, so the keys set is not read while a key
        // is being added.
        synchronized (handler) {
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                // Only keys the handler has taken are passed on; their values go as they are,
                // nulls included.
                if (handler.keys.contains(entry.getKey())) {
                    handler.signals.a(entry.getKey(), entry.getValue());
                }
            }
        }
    }
}
