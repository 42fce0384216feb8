package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending task: run returns its result, or COROUTINE_SUSPENDED and resumes the continuation later. */
public interface SuspendingTask {
    /**
     * A COROUTINE_SUSPENDED answer means the result comes later through continuation.
     */
    Object run(Object input, Continuation continuation);
}
