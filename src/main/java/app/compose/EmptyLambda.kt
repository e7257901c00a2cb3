/*
 * No-op Function0 used as a placeholder callback, for example by AppBarContent for its toggle.
 */
package app.compose

object EmptyLambda : Function0<Unit> {
    override fun invoke() {
    }
}
