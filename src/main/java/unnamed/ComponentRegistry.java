/*
 * Keeps a single process-wide registry that builds components on first request and caches them.
 * initialize creates it, and getInstance returns it. get looks a type up in a map and, on a miss,
 * reflectively calls the type's public constructor that takes a ComponentRegistry, passing itself,
 * then stores the result. prepare builds the types listed in EAGER the same way. initialize must
 * run before getInstance, ensureInitialized or ensureActive, which throw otherwise.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's component registry (its default Firebase app): made once per process by initialize,
 * it creates each component on first request from the component's (ComponentRegistry)
 * constructor and keeps it.
 */
public final class ComponentRegistry {
    public static final String DEFAULT_NAME = "[DEFAULT]";
    /** Components made as soon as the registry is prepared. */
    public static final Class<?>[] EAGER = {RegisteredService.class};

    /**
     * Set by the first initialize call and never replaced afterwards; both static accessors lock
     * the class to read or set it.
     */
    private static ComponentRegistry instance;

    public final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private ComponentRegistry(Context context) {
        this.context = context;
    }

    /**
     * Later calls ignore their context and return the registry made by the first call.
     */
    public static synchronized ComponentRegistry initialize(Context context) {
        if (instance == null) {
            // Uses the application context when there is one, and falls back to the given context
            // when getApplicationContext returns null.
            Context app = context.getApplicationContext();
            instance = new ComponentRegistry(app != null ? app : context);
        }
        return instance;
    }

    public static synchronized ComponentRegistry getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Call initialize(Context) first.");
        }
        return instance;
    }

    public String getName() {
        return DEFAULT_NAME;
    }

    public void ensureInitialized() {
        // Compares by identity with the process registry, so it passes for any registry obtained
        // from initialize or getInstance.
        if (getInstance() != this) {
            throw new IllegalStateException("FirebaseApp " + getName() + " is not the initialized one");
        }
    }

    public void ensureActive() {
        ensureInitialized();
    }

    public void prepare() {
        for (Class<?> type : EAGER) {
            get(type);
        }
    }

    /**
     * Synchronized, so two first requests for one type build it once; a constructor that calls get
     * on this registry re-enters the lock on the same thread.
     */
    public synchronized Object get(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getConstructor(ComponentRegistry.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                // A type that lacks a public (ComponentRegistry) constructor, is abstract, or
                // whose constructor throws, surfaces here as IllegalArgumentException and is not
                // cached.
                throw new IllegalArgumentException("No component of type " + type.getName(), e);
            }
            components.put(type, component);
        }
        return component;
    }
}
