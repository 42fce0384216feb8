/*
 * Applies a suspend transform to shared data under a Mutex. It stores the result through storage.j
 * and the shared reference only when the result differs by equals, and every call throws once
 * initFlag is set.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

class DataUpdater(
    private val lock: Mutex,
    private val initFlag: Ref.BooleanRef,
    private val dataRef: Ref.ObjectRef<Any?>,
    private val storage: pz
) {
    suspend fun updateData(s: suspend (Any?) -> Any?): Any? {
        lock.lock()
        try {
            if (this.initFlag.element) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val u = s(dataRef.element)
            if (u != dataRef.element) {
                storage.j(u, false)
                dataRef.element = u
            }
            return dataRef.element
        } finally {
            lock.unlock(null)
        }

    }
}
