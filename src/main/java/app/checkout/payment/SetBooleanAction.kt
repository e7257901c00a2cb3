/*
 * Calls the callback with true for mode 0 and with false for any other mode.
 */
package app.checkout.payment


class SetBooleanAction(
    val callback: (Boolean) -> Unit,
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> callback.invoke(true)
            else -> callback.invoke(false)
        }
    }
}
