/*
 * Holds one shared immutable empty list for callers to reuse.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Shared result lists. */
public final class ResultLists {
    public static final List<Object> EMPTY = Collections.emptyList();

    private ResultLists() {
    }
}
