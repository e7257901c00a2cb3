/*
 * Lays out the menu details screen in a ConstraintLayout: the top bar at the top, a bar below it
 * that animates between its search and non-search forms, the content area below that, and the
 * basket button pinned to the bottom. The screen holds no state of its own. It reads and writes
 * the MutableState objects its caller passes in, so search bar visibility, search mode and the
 * query all live outside it. The top bar's search action sets isSearchBarVisible, and that value
 * drives the bar animation.
 */
package app.menu3

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.constraintlayout.compose.ConstraintLayout
import app.filter.FilteredItems
import app.food.MenuDetailsTopBarEvents
import app.ui.common.ActionButton
import app.ui.empty.NoItemsFound
import app.ui.items.FilteredItemsList
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MenuDetailsScreen(
    screenState: MenuDetailsScreenState,
    actions: MenuDetailsScreenEvents,
    isSearchBarVisible: MutableState<Boolean>,
    focusRequester: FocusRequester,
    searchQuery: MutableState<String>,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    searchSuggestions: State<List<String>>,
    filteredItems: FilteredItems,
    isSearchMode: MutableState<Boolean>,
    recentSearches: MutableState<List<String>>,
    isFilterSheetVisible: MutableState<Boolean>,
    pagerState: PagerState,
    isBusinessOpen: Boolean,
) {
    ConstraintLayout {
        // Each ref is linked to the one above it, which gives the vertical order top bar, bar,
        // content; the basket button is anchored to the parent bottom on its own.
        val (topBarRef, barRef, contentRef, basketButtonRef) = createRefs()

        // The third top bar callback is replaced so that it opens the search bar
        ActionButton(
            modifier = Modifier.constrainAs(topBarRef) { top.linkTo(parent.top) },
            selectedOptionId = screenState.topBarTitle,
            actions = MenuDetailsTopBarEvents(
                onBackPressed = actions.topBarEvents.onBackPressed,
                onShareClicked = actions.topBarEvents.onShareClicked,
                onSearchClicked = remember { { isSearchBarVisible.value = true } }
            )
        )

        // Keyed on the Boolean, so MenuDetailsBar is rendered again with the new value and the
        // change between the two forms is animated whenever the value flips.
        AnimatedContent(
            targetState = isSearchBarVisible.value,
            modifier = Modifier.constrainAs(barRef) { top.linkTo(topBarRef.bottom) },
            label = "bar"
        ) { showSearchBar ->
            MenuDetailsBar(
                showSearchBar,
                focusRequester,
                actions,
                screenState,
                searchQuery,
                coroutineScope,
                listState,
                searchSuggestions
            )
        }

        Column(modifier = Modifier.constrainAs(contentRef) { top.linkTo(barRef.bottom) }) {
            // In search mode the search section and the results both fade in, and both fade out
            // together when the mode ends.
            AnimatedVisibility(
                visible = isSearchMode.value,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                SearchSection(listState, screenState, actions, recentSearches, isFilterSheetVisible)
            }

            AnimatedVisibility(
                visible = isSearchMode.value,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                SearchResultsSection(screenState, actions, pagerState, isBusinessOpen, searchQuery)
            }

            // Outside search mode the screen shows the filtered list, or the empty-state message
            // with the current query when the list has no items, without a fade.
            if (!isSearchMode.value) {
                if (filteredItems.items.isNotEmpty()) {
                    FilteredItemsList(filteredItems = filteredItems, events = actions.itemEvents)
                } else {
                    NoItemsFound(query = searchQuery.value)
                }
            }
        }

        // Keyed on the basket button state, so the button animates to its new content whenever
        // that state value changes.
        AnimatedContent(
            targetState = screenState.basketButtonState,
            modifier = Modifier.constrainAs(basketButtonRef) { bottom.linkTo(parent.bottom) },
            label = "basket_button"
        ) { basketButtonState ->
            BasketButton(basketButtonState, actions)
        }
    }
}
