package unnamed;

import java.util.Collections;
import java.util.List;

/** Provides an empty list (for example, no purchases). */
public final class EmptyProvider {
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    public List get() {
        // The shared immutable empty list; callers cannot add to it.
        return Collections.emptyList();
    }
}
