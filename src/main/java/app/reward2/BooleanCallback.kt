/*
 * Zero-argument callback that calls the wrapped callback with true when variant is 0 and with
 * false for any other variant.
 */
package app.reward2


class BooleanCallback(
    private val callback: (Any?) -> Any?,
    private val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> callback.invoke(true)
            else -> callback.invoke(false)
        }
    }
}
