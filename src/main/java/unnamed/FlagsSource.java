package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** The ads SDK's executor: runs tasks, and runs a submitted task to a pending result. */
public interface FlagsSource extends Executor {
    /**
     * The Callable is raw, so the result's value is untyped and readers must cast it.
     */
    PendingResult submit(Callable task);
}
