package unnamed

/**
 * The awaited counter is stored before emit. The change event is offered only after emit returns,
 * and a null instruction hashes to 0.
 */
suspend fun ValueCollector.updateCoroutine(
    pendingInspection: IntBox,
    activeStrategy: StateStore,
    instruction: Any?,
    needsBeforeStore: Boolean
) {

    val value = activeStrategy.counter()

    pendingInspection.value = (value.await() as Number).toInt()

    emit(instruction)

    if (needsBeforeStore) {
        activeStrategy.changes.offer(
            ChangeEvent(
                instruction?.hashCode() ?: 0,
                pendingInspection.value,
                instruction
            )
        )
    }
}
