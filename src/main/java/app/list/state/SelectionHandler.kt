/*
 * Argument 0 forwards a String to onSearchQuery; any other argument forwards a ViewStateHolder to
 * onParamClicked. A mismatched value throws ClassCastException.
 */
package app.list.state

class SelectionHandler(
    private val state: MapListEvents,
    private val argument: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (argument) {
            0 -> {
                value as String
                state.onSearchQuery(value)
            }

            else -> {
                value as ViewStateHolder
                state.onParamClicked(value)
            }
        }
    }
}
