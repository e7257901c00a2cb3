/*
 * Decides, for each settings and connectivity pair, whether to rerun the nearby search. It keeps
 * state across calls in the view model's lastMellaLix, lastConnected and isInitialized fields, so
 * calls must not overlap.
 */
package app.home

import app.filters.FeatureType
import app.model2.UserSettings
import com.jalbenia.tech.home.HomeScreenViewModel

class RefreshStateLambda(
    private val viewModel: HomeScreenViewModel
) : suspend (Pair<UserSettings?, Boolean>) -> Unit {
    override suspend fun invoke(any: Pair<UserSettings?, Boolean>) {
        // Null settings return before any stored state is updated.
        val settings = any.first ?: return
        val active = settings.mellaLix
        val last = viewModel.lastMellaLix
        if (last != active) {
            viewModel.isInitialized = true
            viewModel.lastMellaLix = active
        }
        val isOnline = any.second
        val lastOnline = viewModel.lastConnected
        // Reload nearby results when the connection comes back or the active location changed
        if ((isOnline && lastOnline == false) || viewModel.isInitialized) {
            viewModel.onlineStatusFlow.value = true

            val addr = viewModel.screenState.value?.userId ?: "";
            if (active != null && addr.isNotEmpty()) {
                viewModel.userRepository.search(FeatureType.HomeNearby, addr, active, 200)
            }
            viewModel.onlineStatusFlow.value = false
        }
        // Cleared on every call, so one change of active location triggers a single search.
        viewModel.isInitialized = false
        viewModel.lastConnected = isOnline
    }
}
