/*
 * Starts an in-app update when one is already known to be available, passing the launcher and the
 * value 10 to startUpdate.
 */
package app.home

import app.places.ui.LauncherHolder
import app.sync.UpdateAvailable
import com.jalbenia.tech.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope

internal class ObserveUpdateAvailabilitySuspend(
    private val home: HomeScreenViewModel,
    private val launcher: LauncherHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The update state is read once when invoked, so later changes do not trigger this again.
        val st = home.state.updateStateFlow.value
        if (st is UpdateAvailable) home.state.startUpdate(st.info, launcher, 10)
    }
}
