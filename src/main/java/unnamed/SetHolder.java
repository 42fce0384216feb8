package unnamed;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/** A set of bindings built from a base set and extra bindings, with the executors it is used on. */
public record SetHolder(SetBuilder builder, Set extra, FlagsSource flags, ScheduledExecutorService scheduler) {
}
