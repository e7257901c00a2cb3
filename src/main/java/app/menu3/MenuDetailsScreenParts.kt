package app.menu3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.basket2.PresentPrice
import app.basket2.PriceState
import app.food.MenuCategoryChipItemState
import app.ui.compose2.AppColors
import com.jalbenia.tech.places.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The pieces MenuDetailsScreen lays out, in their plainest form from its calls.

/**
 * The bar under the top bar: the search field with its suggestions when [showSearchBar], else the
 * active menu and order function (a tap opens their choice) and the category chips, a tap on one
 * scrolling [listState] to it
 * (scrollToItemCoroutine).
 */
@Composable
fun MenuDetailsBar(
    showSearchBar: Boolean,
    focusRequester: FocusRequester,
    actions: MenuDetailsScreenEvents,
    screenState: MenuDetailsScreenState,
    searchQuery: MutableState<String>,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    searchSuggestions: State<List<String>>,
) {
    val search = { term: String ->
        searchQuery.value = term
        actions.onSearchTermChanged(term)
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        if (showSearchBar) {
            OutlinedTextField(searchQuery.value, search, Modifier.fillMaxWidth().focusRequester(focusRequester),
                label = { Text(stringResource(R.string.menu_search_dishes)) }, singleLine = true)
            searchSuggestions.value.forEach { Text(it, Modifier.clickable { search(it) }.padding(vertical = 4.dp)) }
        } else {
            val filter = screenState.filterState
            val events = actions.filterEvents
            Row {
                Text(filter.activeMenuState.textPrimary.asString(), Modifier.clickable(events.enabled, onClick = events.onSelectMenu).padding(end = 16.dp, top = 4.dp, bottom = 4.dp))
                Text(filter.activeOrderFunctionState.textPrimary.asString(), Modifier.clickable(events.enabled, onClick = events.onSelectOrderFunction).padding(vertical = 4.dp))
            }
            val chipRow = rememberLazyListState()
            LazyRow(state = chipRow) {
                itemsIndexed(screenState.bottomBarItems ?: emptyList()) { index, chip ->
                    CategoryChip(chip) { coroutineScope.launch { scrollToItemCoroutine(index, {}, listState, chipRow) } }
                }
            }
        }
    }
}

@Composable
private fun CategoryChip(chip: MenuCategoryChipItemState, onClick: () -> Unit) {
    val color = if (chip.selected) AppColors.textPrimary else AppColors.textSecondary
    Text(chip.title, Modifier.clickable(chip.enabled, onClick = onClick).padding(8.dp), color = color)
}

/**
 * The search page before results: the recent search terms (a tap searches again) in [listState],
 * and while [isFilterSheetVisible] the active filters, a tap on one opening its choice.
 */
@Composable
fun SearchSection(
    listState: LazyListState,
    screenState: MenuDetailsScreenState,
    actions: MenuDetailsScreenEvents,
    recentSearches: MutableState<List<String>>,
    isFilterSheetVisible: MutableState<Boolean>,
) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        if (isFilterSheetVisible.value) {
            val filter = screenState.filterState
            Text(filter.activeMenuState.textPrimary.asString(), Modifier.clickable {
                isFilterSheetVisible.value = false
                actions.filterEvents.onSelectMenu()
            }.padding(vertical = 4.dp))
            Text(filter.activeOrderFunctionState.textPrimary.asString(), Modifier.clickable {
                isFilterSheetVisible.value = false
                actions.filterEvents.onSelectOrderFunction()
            }.padding(vertical = 4.dp))
        }
        LazyColumn(state = listState) {
            items(recentSearches.value) { term -> Text(term, Modifier.clickable { actions.onSearchTermChanged(term) }.padding(vertical = 4.dp)) }
        }
    }
}

/**
 * The search results by category, one page of [pagerState] a category chip; categories that
 * can't be ordered now, or all while the place is closed, are greyed.
 */
@Composable
fun SearchResultsSection(
    screenState: MenuDetailsScreenState,
    actions: MenuDetailsScreenEvents,
    pagerState: PagerState,
    isBusinessOpen: Boolean,
    searchQuery: MutableState<String>,
) {
    val chips = screenState.bottomBarItems ?: emptyList()
    HorizontalPager(pagerState) { page ->
        val chip = chips.getOrNull(page) ?: return@HorizontalPager
        val color = if (isBusinessOpen && chip.enabled) AppColors.textPrimary else AppColors.textSecondary
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(chip.title, color = color)
            Text(chip.subTitle, color = AppColors.textSecondary)
        }
    }
}

/** The basket button: the basket's price, opening the basket; nothing while there is no basket. */
@Composable
fun BasketButton(basketButtonState: PriceState, actions: MenuDetailsScreenEvents) {
    if (basketButtonState is PresentPrice) {
        Button(actions.onOpenBasket, Modifier.fillMaxWidth().padding(16.dp)) { Text(basketButtonState.price) }
    }
}
