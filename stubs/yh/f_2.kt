// Adapter for Hilt's ApplicationComponentManager under its short name: builds the application's
// component once, on the first a() call, from the supplier it is given.
package yh

class f_2(private val supplier: () -> Any) : Bh.b_2 {
    @Volatile
    private var component: Any? = null
    private val lock = Any()

    override fun a(): Any =
        component ?: synchronized(lock) { component ?: supplier().also { component = it } }
}
