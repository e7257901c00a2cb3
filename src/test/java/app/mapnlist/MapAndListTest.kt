package app.mapnlist

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model2.AddressEntity
import app.redeem.signedInApi
import backend.BackendServer
import com.jalbenia.tech.mapnlist.MapAndListActivity
import com.jalbenia.tech.places.App
import com.jalbenia.tech.places.MainActivity
import com.jalbenia.tech.business.details.BusinessDetailsActivity
import androidx.compose.ui.test.performScrollTo
import start.StartTest
import start.nextStartedActivity
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.awaitUntil
import androidx.lifecycle.SavedStateHandle
import app.filters.FeatureType
import app.filters.FilterOption
import app.filters.FilterType
import app.list.state.SortByUiChoice
import app.redeem.awaitMain
import app.sort.model.setSortConfig
import com.jalbenia.tech.filter.FilterWidgetViewModel
import com.jalbenia.tech.sort.SortByViewModel
import filter2.loadFilters

/**
 * The home's "Show all" opens the map-and-list screen, which lists the places around the
 * user's address, nearest first, re-sorted, filtered and searched; a place opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MapAndListTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The place names on the screen, top to bottom. */
    private fun places(): List<String> = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))
        .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() }
        .filter { it in setOf("Green Cafe", "Blue Bistro", "Green Bakery") }

    @Test
    fun placesAroundTheAddressAreSortedAndSearched() {
        signedInApi()
        val app = ApplicationProvider.getApplicationContext<App>()
        val component = app.a() as DaggerAppComponent
        val uid = runBlocking { component.userIdUseCaseProvider.get().getUserId() }
        runBlocking {
            component.locationRepositoryProvider.get().upsertAddress(uid, AddressEntity(listOf("Parliament Sq, London"),
                "", "Parliament Sq", "", "", "London", "SW1A", "", "", "United Kingdom", "GB", 51.5007, -0.1246))
        }
        StartTest.online(app)
        StartTest.onboarded(app)
        val intent = ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            compose.awaitUntil { compose.onAllNodesWithText("Show all").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Show all").performScrollTo().performClick()
            nextStartedActivity()
        }
        assertEquals(MapAndListActivity::class.java.name to "List", intent.component?.className to intent.getStringExtra("extra_initial_view"))
        ActivityScenario.launch<MapAndListActivity>(intent).use {
            compose.awaitUntil { places().size == 3 }
            assertEquals(listOf("Green Cafe", "Blue Bistro", "Green Bakery"), places())
            // The sort sheet (SortByViewModel): pick Name, Done saves it for the user and re-sorts.
            compose.onNodeWithText("Sort").performClick()
            compose.awaitUntil { compose.onAllNodesWithText("Name").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Name").performClick()
            compose.onNodeWithText("Done").performClick()
            compose.awaitUntil { places().firstOrNull() == "Blue Bistro" }
            assertEquals(listOf("Blue Bistro", "Green Bakery", "Green Cafe"), places())
            // The filter sheet (FilterWidgetViewModel): the prices the places offer; tick "$", apply.
            compose.onNodeWithText("Filter by price").performClick()
            compose.awaitUntil { compose.onAllNodesWithText("$$").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("$").performClick()
            compose.onNodeWithText("Apply 1 filters").performClick()
            compose.awaitUntil { places() == listOf("Green Bakery", "Green Cafe") }
            compose.onNodeWithText("Search places").performTextInput("bakery")
            compose.awaitUntil { places() == listOf("Green Bakery") }
            compose.onNodeWithText("Green Bakery").performClick()
            val place = nextStartedActivity()
            assertEquals(BusinessDetailsActivity::class.java.name to "biz-green-bakery", place.component?.className to place.getStringExtra("business_id"))
        }
        // Opened again: the saved order (name) and filter ("$") still apply.
        ActivityScenario.launch<MapAndListActivity>(intent).use {
            compose.awaitUntil { places() == listOf("Green Bakery", "Green Cafe") }
        }
    }

    /**
     * The sheets' rules: the sort sheet ticks the option the user saved and offers none on lists
     * without sorting; the filter sheet's search narrows the options and keeps their ticks.
     */
    @Test
    fun sortAndFilterSheetRules() {
        signedInApi()
        val component = ApplicationProvider.getApplicationContext<App>().a() as DaggerAppComponent
        val uid = runBlocking { component.userIdUseCaseProvider.get().getUserId() }
        val sort = component.createViewModel(SortByViewModel::class.java.name, SavedStateHandle()) as SortByViewModel
        val config = runBlocking {
            sort.sessionManager.saveSortOption(uid, FeatureType.Map, SortByUiChoice.Rating.ordinal)
            sort.sessionManager.sortConfig(FeatureType.Map).also { sort.setSortConfig(it) }
        }
        val ticked = awaitMain { sort.sortedItems.value.items.takeIf { it.isNotEmpty() } }.filter { it.isSelected }
        assertEquals(listOf(SortByUiChoice.Rating.ordinal), ticked.map { it.id })
        runBlocking { sort.setSortConfig(config.copy(featureType = FeatureType.Delivery)) }
        awaitMain { sort.sortedItems.value.takeIf { it.items.isEmpty() } }

        val filter = component.createViewModel(FilterWidgetViewModel::class.java.name, SavedStateHandle()) as FilterWidgetViewModel
        filter.pendingItems += listOf("1", "2").map { FilterOption(FeatureType.Nearby, FilterType.Prices, it, "$".repeat(it.toInt()), false) }
        filter.selectedFilters += "2"
        runBlocking { filter.loadFilters("$$") }
        assertEquals(listOf("2" to true), filter.uiState.value.items.map { it.id to it.isActive })
    }
}
