package app.main

import androidx.compose.animation.core.MutableTransitionState
import com.jalbenia.tech.places.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * MainScreen's effect keyed on the navigation config: once the main screen has its config, the
 * content's visibility transition is sent to its shown state (a new config restarts it; the main
 * navigation effect restarts when that target changes).
 */
class NavigationConfigEffect(
    private val viewModel: NavigationConfig,
    private val viewModelState: MutableTransitionState<*>,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (viewModelState as MutableTransitionState<Boolean>).targetState = true
    }
}
