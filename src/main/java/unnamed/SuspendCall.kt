package unnamed

import kotlinx.coroutines.flow.firstOrNull

// kind 0 reads the first stored value as a map (empty when there is none); any other kind delegates to av0.
class SuspendCall(private val kind: Int, private val arg: Any) {
    suspend fun run(): Any? = when (kind) {
        // Only the first emitted value is read.
        0 -> ((arg as tm0).c.a.data.firstOrNull() as oy0?)?.a() ?: emptyMap<Any?, Any?>()
        else -> (arg as av0).a.c()
    }
}
