package app.home

import androidx.lifecycle.viewModelScope
import com.jalbenia.tech.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Launches [HomeLoadLambda] in the view model scope and runs [RefreshStateLambda]
 * for the latest combination of settings and connectivity state.
 */
class HomeInitLambda(
    private val viewModel: HomeScreenViewModel
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Launched before collecting because collectLatest suspends for as long as both flows stay
        // active.
        viewModel.viewModelScope.launch(block = HomeLoadLambda(viewModel))

        // collectLatest cancels a refresh still in progress when a new pair arrives.
        combine(viewModel.screenState, viewModel.connectivityState) { settings, connected ->
            Pair(settings, connected)
        }.collectLatest(RefreshStateLambda(viewModel))
    }
}
