package unnamed

class UpdateAllSuspend(private val storage: pz, private val holder : tj1) {
    suspend fun run(): iy {
        val lock = tp3.a()
        val t1 = ad1()
        val w1 = cd1()
        w1.p = (storage.f(true) as iy).b
        val w = DataUpdater(lock, t1, w1, storage)
        (holder.r as List<*>?)?.forEach {
            @Suppress("UNCHECKED_CAST")
            (it as suspend (DataUpdater) -> Any?)(w)
        }
        holder.r = null
        lock.d()
        try {
            t1.p = true
        } finally {
            lock.f(null)
        }
        val x = w1.p
        return iy(x?.hashCode() ?: 0, (storage.g().b() as Number).toInt(), x)
    }

}
