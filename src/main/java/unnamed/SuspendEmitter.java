/*
 * A Continuation that can also emit values through a transform, or be cancelled.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendEmitter extends Continuation {

    FlowResult emit(Object value, FlowTransform transform);

    void cancel(Object result);
}
