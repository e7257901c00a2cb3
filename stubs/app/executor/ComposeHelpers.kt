// Thin adapter: ComposeHelpers.synchronizedLazy is the humanized name of kotlin's lazy(initializer)
// (a SynchronizedLazyImpl), called from Java.
package app.executor

object ComposeHelpers {
    @JvmStatic
    fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
}
