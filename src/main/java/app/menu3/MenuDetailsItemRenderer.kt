/*
 * Draws the menu details body and single rows of a paged entry list. MenuDetailsContent chooses
 * between an empty-state message and the items section, and unpacks the screen state for it.
 * EntryListRow reads one item and its neighbours from the paging list and renders a divider, an
 * entry row or a footer according to the item's type.
 */
package app.menu3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.entries.DividerItem
import app.entries.EntryEvents
import app.entries.EntryItem
import app.entries.EntryListItem
import app.entries.FooterItem
import app.entries.FooterState
import app.ui.compose4.ItemsSection
import app.ui.empty.NoItemsFound
import app.ui.entries.EntryDivider
import app.ui.entries.EntryFooter
import app.ui.entries.EntryRow

/**
 * Shows either the empty state for the current query or the menu items section.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AnimatedContentScope.MenuDetailsContent(
    showEmptyState: Boolean,
    screenState: MenuDetailsScreenState,
    actions: MenuDetailsScreenEvents,
    pagerState: PagerState,
    isBusinessOpen: Boolean,
    searchQuery: State<String>,
) {
    if (showEmptyState) {
        NoItemsFound(query = searchQuery.value)
    } else {
        // A null bottom bar list becomes an empty list and a missing menu passes an empty id, so
        // the section never receives null for these.
        ItemsSection(
            Modifier.fillMaxSize(),
            screenState.currencyCode,
            searchQuery.value,
            screenState.bottomBarItems ?: emptyList(),
            pagerState,
            actions.itemEvents,
            screenState.businessId,
            screenState.menu?.id ?: "",
            screenState.timeZone,
            isBusinessOpen,
        )
    }
}

/**
 * Renders the paged list item at [index]; entry rows are told whether their
 * neighbours are entries as well.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.EntryListRow(
    index: Int,
    items: LazyPagingItems<EntryListItem>,
    entryEvents: EntryEvents,
    isLoadingMore: Boolean,
    footerState: FooterState,
    onFooterClick: () -> Unit,
) {
    // Neighbours are read only to learn whether the adjacent rows are entries; at index 0 there is
    // no previous row, and at the last index there is no next one.
    val previous = if (index - 1 < 0) null else items[index - 1]
    val next = if (index + 1 < items.itemCount) items[index + 1] else null
    // Indexing LazyPagingItems records an access, here for the current item and both neighbours,
    // and that can make paging load more pages; a slot not yet loaded yields null and falls to the
    // else branch, so it renders nothing.
    when (val item = items[index]) {
        is DividerItem -> EntryDivider(Modifier.animateItemPlacement())
        is EntryItem -> {
            val person = item.name
            // A null name gives an empty label, and both parts present give "A" and "B" -> "A B";
            // in every other case only lastName is used.
            val displayName = if (person == null) {
                ""
            } else if (person.firstName.isNotEmpty() && person.lastName.isNotEmpty()) {
                person.firstName + " " + person.lastName
            } else {
                person.lastName
            }
            // The two booleans tell the row whether the rows above and below are also entries; for
            // example, an entry directly after a divider gets false for the first.
            EntryRow(
                Modifier.animateItemPlacement(),
                displayName,
                item.subtitle,
                item.details,
                previous is EntryItem,
                next is EntryItem,
                { entryEvents.onEntryClick(item) },
            )
        }
        is FooterItem -> EntryFooter(
            Modifier.animateItemPlacement(),
            isLoadingMore,
            footerState,
            { onFooterClick() },
        )
        else -> Unit
    }
}
