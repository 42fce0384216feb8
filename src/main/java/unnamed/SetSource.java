package unnamed;

import java.util.Set;

/** Provides a set of bindings. */
public interface SetSource extends LazyProvider {
    /**
     * Narrows LazyProvider's get to return a Set of bindings.
     */
    Set get();
}
