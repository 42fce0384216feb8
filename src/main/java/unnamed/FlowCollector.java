package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Collects a flow's value within the scope it is emitted in. */
public interface FlowCollector {
    /**
     * The return value is untyped, so the caller decides what it means.
     */
    Object collect(CoroutineScope scope, Object value);
}
