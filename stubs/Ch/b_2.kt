// Adapter for dagger.internal.Providers.asDaggerProvider under its short name: a dagger Provider
// that hands on to a javax.inject.Provider.
package Ch

class b_2<T>(private val delegate: javax.inject.Provider<T>) : g_2<T> {
    override fun get(): T = delegate.get()
}
