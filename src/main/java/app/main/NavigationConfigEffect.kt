package app.main

import androidx.compose.animation.core.MutableTransitionState
import com.jalbenia.tech.places.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * MainScreen's effect keyed on the navigation config: the first commit's ResetFlagJob, which, once
 * the main screen has its config, sends the content's visibility transition to its shown state and
 * clears the view model's pending mark (a new config restarts it; the main navigation effect
 * restarts when that target changes).
 */
@Suppress("UNCHECKED_CAST")
fun NavigationConfigEffect(
    viewModel: NavigationConfig,
    viewModelState: MutableTransitionState<*>,
    activity: MainActivity
): suspend CoroutineScope.() -> Unit = ResetFlagJob(viewModel, viewModelState, activity, null) as suspend CoroutineScope.() -> Unit
