/*
 * Maps each application context to one AppRegistry, created on first lookup; the map holds its
 * context keys weakly.
 */
package unnamed;

import android.content.Context;

import java.util.WeakHashMap;

/** Per-application holder of a registered value, a pending result and a config object. */
public final class AppRegistry {
    private static final WeakHashMap<Context, AppRegistry> REGISTRIES = new WeakHashMap<>();

    public final Object value;
    public Object result = new SettableResult();
    public Object config;

    public AppRegistry(Object value) {
        this.value = value;
    }

    public static synchronized AppRegistry from(Context context) {
        // Falls back to the given context when it has no application context, so that context
        // becomes the key.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AppRegistry registry = REGISTRIES.get(app);
        if (registry == null) {
            registry = new AppRegistry(app);
            REGISTRIES.put(app, registry);
        }
        return registry;
    }
}
