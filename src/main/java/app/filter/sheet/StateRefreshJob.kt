/*
 * Forwards to CartItemActions.refresh with the held state and 0.
 */
package app.filter.sheet

import app.wrapper.CartItem
import app.wrapper.CartItemActions

internal class StateRefreshJob(
    private val state: CartItem
) {
    suspend fun run() {
        CartItemActions.refresh(state, 0)
    }
}
