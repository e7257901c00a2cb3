/*
 * A callback whose invoke does nothing for any kind. Its two shared instances serve as empty click
 * handlers.
 */
package eventdetails.ui

class NoOpLambda(private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }

    companion object {
        val EMPTY_ACTION = NoOpLambda(0)
        val NO_OP_ACTION = NoOpLambda(1)
    }
}
