/*
 * Singleton no-argument function that does nothing when invoked, usable as a shared placeholder
 * callback.
 */
package app.support.navigation

object EmptyLambda : () -> Unit {
    override fun invoke() {}
}
