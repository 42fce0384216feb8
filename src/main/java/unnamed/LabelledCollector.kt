package unnamed

import java.util.LinkedHashMap

// kind 0 transforms the data and freezes the result; any other kind runs the delegate on a mutable copy.
class LabelledCollector(private val kind: Int, private val delegate: suspend (oy0) -> Any?, private var data: Any) {
    suspend fun run(): Any = when (kind) {
        0-> (delegate(data as oy0) as oy0).also {
            it.b.set(true)
        }
        else -> {
            // The delegate mutates an ordered copy, not the original map.
            val map = LinkedHashMap((data as oy0).a())
            oy0(map, false).also {
                // data is replaced before the delegate runs, so later runs see the copy.
                data = it
                delegate(it)
            }
        }
    }
}
