/*
 * Records the store's awaited counter, emits one instruction, then can queue a change record.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.updateCoroutine(
    pendingInspection: Ref.IntRef,
    activeStrategy: StateStore,
    instruction: Any?,
    needsBeforeStore: Boolean
) {

    val value = activeStrategy.counter()

    pendingInspection.element = (value.await() as Number).toInt()

    emit(instruction)

    // The record holds the instruction's hash (0 for null), the counter read above and the
    // instruction.
    if (needsBeforeStore) {
        activeStrategy.changes.offer(
            iy(
                instruction?.hashCode() ?: 0,
                pendingInspection.element,
                instruction
            )
        )
    }
}
