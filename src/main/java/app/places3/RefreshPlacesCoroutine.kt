/*
 * Carries out one PlacesSync refresh inside the caller's coroutine scope. It migrates the session
 * and loads theme colors first, then launches five init jobs in parallel and waits for all of
 * them. For available variants it then searches nearby places around the mellaLix of the search
 * country's settings. Both paths end in finish, which holds the result back until at least 1500 ms
 * have passed since the start and then sets Ready.
 */
package app.places3

import app.common.isAvailable
import app.config.AppConfig
import app.filters.FilterOptions
import app.filters.PlacesFilter
import app.filters.PlacesTab
import app.sort.SortOrder
import app.ui.compose2.PaTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class RefreshPlacesCoroutine(
    val outer: PlacesSync,
) {
    suspend operator fun CoroutineScope.invoke() {
        val startTime = System.currentTimeMillis()
        // This runs before the parallel jobs, so signInAndRefresh reads the session only after the
        // migration.
        outer.locationProvider.migrateV1Session()
        PaTheme.darkColors = outer.apiClient.loadThemeColors()

        val variant = AppConfig.variant
        // Init tasks run concurrently
        val initJobs = arrayOf(
            launch { outer.loader.fetchBusinesses() },
            launch { outer.routeClient.loadMenus() },
            launch { outer.signInAndRefresh() },
            launch { outer.apiClient.syncSettings() },
            launch { outer.authClient.refreshPreferences() },
        )
        // If any of the five jobs fails, the enclosing scope is cancelled and Ready is never set.
        joinAll(*initJobs)
        if (isAvailable(variant)) {
            val placesApi = outer.apiClient
            val countryCode   = outer.settings.getSearchCountry()
            val settings      = placesApi.observeSettings(countryCode).firstOrNull()
            // Missing settings or a null mellaLix skip the search but still go through finish.
            val latLng        = settings?.mellaLix ?: return finish(startTime)
            outer.placesClient.searchRemote(
                featureType = PlacesTab.Nearby, latLng = latLng,
                f = PlacesFilter(SortOrder.Distance, FilterOptions(null), 100, "", false),
                limit  = 50, applyLocation = true,
            )
        }
        finish(startTime)
    }

    private suspend fun finish(startTime: Long) {
        val _MIN_SHOW_PLACES = 1500L
        // Artificial minimum delay before showing the result
        val elapsed = System.currentTimeMillis() - startTime
        // For example, 400 ms elapsed leaves a 1100 ms delay, while 2000 ms elapsed gives -500 and
        // no delay.
        val remainingMinimum = _MIN_SHOW_PLACES - elapsed
        if (remainingMinimum > 0) delay(remainingMinimum)

        // Switch to Ready state
        outer.mutableStateFlow.value = ItemsUiState.Ready
    }
}
