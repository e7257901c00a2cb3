// Adapter for dagger.internal.DoubleCheck under its short name: b(provider) = DoubleCheck.provider,
// a provider that creates its value once and then returns the same instance.
package Ch

import dagger.internal.DoubleCheck

object c_2 {
    @JvmStatic
    fun <T> b(provider: g_2<T>): g_2<T> {
        val once = DoubleCheck.provider(provider)
        return object : g_2<T> {
            override fun get(): T = once.get()
        }
    }
}
