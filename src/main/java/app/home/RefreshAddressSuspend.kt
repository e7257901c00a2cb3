/*
 * Suspend block that asks the home view model's state to refresh when launched.
 */
package app.home

import com.jalbenia.tech.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope

internal class RefreshAddressSuspend(
    private val home: HomeScreenViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        home.state.refresh()
    }
}
