/*
 * Runs each suspend function queued in holder.r against one DataUpdater seeded from
 * storage.f(true).b, then clears the queue. It then sets the shared flag under the lock so later
 * updateData calls throw, and returns the final value with its hash, or 0 for null.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

class UpdateAllSuspend(private val storage: pz, private val holder : tj1) {
    suspend fun run(): iy {
        val lock = Mutex()
        val t1 = Ref.BooleanRef()
        val w1 = Ref.ObjectRef<Any?>()
        w1.element = storage.f(true).b
        val w = DataUpdater(lock, t1, w1, storage)
        (holder.r as List<*>?)?.forEach {
            @Suppress("UNCHECKED_CAST")
            (it as suspend (DataUpdater) -> Any?)(w)
        }
        holder.r = null
        lock.lock()
        try {
            t1.element = true
        } finally {
            lock.unlock(null)
        }
        val x = w1.element
        return iy(x?.hashCode() ?: 0, storage.g().get(), x)
    }

}
