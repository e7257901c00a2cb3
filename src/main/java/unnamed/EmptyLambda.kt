/*
 * Shared no-op callback for places that need a () -> Unit.
 */
package unnamed

object EmptyLambda : () -> Unit {
    override fun invoke() {}
}
