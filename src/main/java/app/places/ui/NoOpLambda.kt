/*
 * Provides one shared zero-argument lambda that does nothing and returns Unit.
 */
package app.places.ui

internal val noOp = NoOpLambda()

internal class NoOpLambda : Function0<Unit> {
    override fun invoke() = Unit
}
