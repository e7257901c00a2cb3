/*
 * A shared callback that does nothing, for any place that needs a () -> Unit.
 */
package app.ui.text

object EmptyLambda : () -> Unit {
    override fun invoke() {}
}
