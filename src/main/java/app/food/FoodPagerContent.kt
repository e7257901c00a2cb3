/*
 * Renders one page of a category pager. The chip state at the page index supplies the page data,
 * and a remembered FoodScreenLambda built from the page settings is passed with the creation
 * extras to a.a_2.Y. A factory from SelmeNixUi.createHiltFactory then yields a FoodPagerViewModel
 * keyed by the chip id. A launched effect submits pageKey as the search term, and FoodCategoryPage
 * draws the page with that view model and the shared events.
 */
package app.food

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.category.FoodCategoryPage
import app.common.ui.SelmeNixUi
import app.food.nav.FoodScreenLambda
import app.ui.helpers.UiHelpers
import com.jalbenia.tech.menu.details.pager.FoodPagerViewModel

class FoodPagerContent(
    private val items: List<MenuCategoryChipItemState>,
    private val mealType: String,
    private val dateLabel: String,
    private val sortOrder: String,
    private val searchQuery: String,
    private val isVisible: Boolean,
    private val pageKey: String,
    private val events: FoodListItemEvents
) {
    @Composable
    operator fun invoke(pager: L.v_2, page: Int) {
        // items[page] throws IndexOutOfBoundsException when page is outside the list, so the
        // pager's page count must not exceed items.size.
        val state = items[page]
        // This value is rebuilt only when the chip state or one of the other five listed fields
        // changes. A change to pageKey or events alone keeps the old lambda.
        val onUiEventSelmeNix = remember(state, mealType, dateLabel, sortOrder, searchQuery, isVisible) {
            FoodScreenLambda(
                chipEntry = state,
                menuRepo = mealType,
                serviceType = dateLabel,
                orderIdUtc = sortOrder,
                extraValue = searchQuery,
                chipId = isVisible
            )
        }
        // The owner must be provided through the composition local, or this call throws
        // IllegalStateException.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val createHiltViewModelFactory = SelmeNixUi.createHiltFactory(viewModelStoreOwner)
        // Owners of type androidx.lifecycle.t_2 supply their own default creation extras. Any
        // other owner falls back to r2.a_2.b.
        val creationExtras = if (viewModelStoreOwner is androidx.lifecycle.t_2) {
            a.a_2.Y(viewModelStoreOwner.defaultViewModelCreationExtras, onUiEventSelmeNix)
        } else {
            a.a_2.Y(r2.a_2.b, onUiEventSelmeNix)
        }
        // The chip's id is passed as the key, so each category chip gets its own ViewModel instead of
        // sharing one.
        val viewModelOf = UiHelpers.viewModelOf(
            FoodPagerViewModel::class.java,
            viewModelStoreOwner,
            state.id,
            createHiltViewModelFactory,
            creationExtras
        )
        val pagerViewModel = viewModelOf as FoodPagerViewModel
        // The effect restarts only when pageKey changes, so recompositions with the same key do
        // not resubmit the term.
        LaunchedEffect(pageKey) {
            SubmitSearchTerm(pagerViewModel, pageKey).invoke()
        }
        FoodCategoryPage(
            modifier = null,
            categoryKey = state.title,
            categoryTitle = state.subTitle,
            model = pagerViewModel,
            events = events
        )
    }
}
