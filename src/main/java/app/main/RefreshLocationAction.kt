/*
 * Runs the app's live-location refresh on the background dispatcher, passing the use case and the
 * app scope to an ObserveSession.
 */
package app.main

import com.jalbenia.tech.places.App
import dispatch.CoroutineDispatchers
import dispatch.CoroutineLauncher
import app.address.ObserveSession

class RefreshLocationAction(
    private val app: App,
) {

    suspend operator fun invoke() {
        val refreshLiveLocationUseCase = app.refreshLiveLocationUseCase
        CoroutineLauncher.runWithContext(
            CoroutineDispatchers.background,
            ObserveSession(refreshLiveLocationUseCase, app.appScope, null)
        )
    }

}
