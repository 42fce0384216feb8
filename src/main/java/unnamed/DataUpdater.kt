package unnamed

class DataUpdater(
    private val lock: sy0,
    private val initFlag: ad1,
    private val dataRef: cd1,
    private val storage: pz
) {
    suspend fun updateData(s: qy): Any? {
        lock.d()
        try {
            if (this.initFlag.p) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            @Suppress("UNCHECKED_CAST")
            val u = (s as suspend (Any?) -> Any?)(dataRef.p)
            if (u != dataRef.p) {
                storage.j(u, false)
                dataRef.p = u
            }
            return dataRef.p
        } finally {
            lock.f(null)
        }

    }
}
