package unnamed;

import java.util.Map;

/** Provides a map of bindings. */
public interface MapProvider extends LazyProvider {
    /**
     * Raw Map: key and value types are left to callers.
     */
    Map get();
}
