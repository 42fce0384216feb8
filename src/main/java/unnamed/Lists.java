package unnamed;

import java.util.List;

/** Immutable lists over arrays. */
public final class Lists {
    public static final ListTemplate EMPTY = new ListTemplate(new Object[0], 0);

    private Lists() {
    }

    /** The first size elements of the array as an immutable list. */
    public static List<Object> asList(Object[] items, int size) {
        // Every empty result is the shared EMPTY, whatever array was passed. A nonzero size wraps
        // the array itself.
        return size == 0 ? EMPTY : new ListTemplate(items, size);
    }
}
