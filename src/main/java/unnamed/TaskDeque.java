package unnamed;

import java.util.ArrayDeque;

/** The queue of an event loop's tasks. */
public final class TaskDeque extends ArrayDeque<Object> {
}
