/*
 * Checks that a signed-in user with no stored address gets no place search. The map-and-list view
 * model ends in a FetchError, and the home view model's refresh gives an empty loaded list. Both
 * view models come from the app's Dagger component by class name. The last check reads the
 * backend's request log to show that neither screen sent a business search.
 */
package app.mapnlist

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.home.LoadedState
import app.list.state.FetchError
import app.redeem.awaitMain
import app.redeem.signedInApi
import backend.BackendServer
import com.jalbenia.tech.home.HomeScreenViewModel
import com.jalbenia.tech.mapnlist.MapAndListViewModel
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Without an address in use the place screens search nothing: the map-and-list says so, the home list is empty. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class NoAddressTest {
    /**
     * JUnit builds a new instance for each test method, so the backend is started before each test
     * and before the app's API client is created.
     */
    init {
        BackendServer.start()
    }

    @Test
    fun nothingIsSearchedWithoutAnAddress() {
        signedInApi()
        val component = ApplicationProvider.getApplicationContext<App>().a() as DaggerAppComponent
        // The saved state carries the same extra_initial_view key the launching Intent uses, here
        // set to Map. The block given to awaitMain yields null until the screen state is a
        // FetchError, so earlier loading states do not fail the check.
        val map = component.createViewModel(MapAndListViewModel::class.java.name,
            SavedStateHandle(mapOf("extra_initial_view" to "Map"))) as MapAndListViewModel
        assertEquals(FetchError("No address to search around"), awaitMain { map.placesUiStateFlow.value.screenState as? FetchError })

        val home = component.createViewModel(HomeScreenViewModel::class.java.name, SavedStateHandle()) as HomeScreenViewModel
        runBlocking { home.refresh() }
        assertEquals(LoadedState(emptyList()), home.screenState.value.listItemsUiState)
        // With zero recorded calls to business/search, both empty results were decided on the
        // device, not returned empty by the server.
        assertEquals(0, BackendServer.requestsTo("business/search").size)
    }
}
