/*
 * Turns arrays into read-only lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Unmodifiable lists of results. */
public final class ResultList {
    private ResultList() {
    }

    public static List<Object> copyOf(Object[] items) {
        // Copying into an ArrayList first keeps later changes to the array out of the list.
        return Collections.unmodifiableList(new ArrayList<>(Arrays.asList(items)));
    }
}
