/*
 * Passes the held controller and a fixed duration of 250 to CoroutineHelpers.runWithDuration when
 * invoked.
 */
package app.onboarding

import app.flow2.CoroutineScope
import app.util.CoroutineHelpers
import pager.PagerController as CartItem

class DelayedActionCoroutine(
    private val delayScope: CartItem
) {

    suspend fun invoke(scope: CoroutineScope) {
        CoroutineHelpers.runWithDuration(delayScope, 250L)
    }
}
