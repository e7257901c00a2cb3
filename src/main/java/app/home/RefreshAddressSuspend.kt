package app.home

import kotlinx.coroutines.CoroutineScope

internal class RefreshAddressSuspend(
    private val home: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is never used. This only refreshes the home state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        home.state.refresh()
    }
}
