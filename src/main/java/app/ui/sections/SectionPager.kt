/*
 * Maps the caller's raw arguments onto a HorizontalPager call. Nullable options fall back to pager
 * defaults, the spacing float becomes dp, and the key function is wrapped so it falls back to the
 * page index. The pager composes into the given composer, and each page runs pageContent with the
 * page scope, the index and the current composer.
 */
package app.ui.sections

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp

/**
 * A section's horizontal pager in compiled form (SectionWidgetLambda calls it with the composer
 * and change flags): a HorizontalPager of [state]'s pages, each drawn by [pageContent]
 * (page scope, page index). The nullable arguments fall back to the pager's defaults.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SectionPager(
    state: PagerState,
    modifier: Modifier,
    contentPadding: PaddingValues,
    pageSize: PageSize?,
    beyondViewportPageCount: Int,
    pageSpacing: Float,
    verticalAlignment: Alignment.Vertical?,
    flingBehavior: TargetedFlingBehavior?,
    userScrollEnabled: Boolean,
    reverseLayout: Boolean,
    key: ((Any?) -> Any?)?,
    pageNestedScrollConnection: NestedScrollConnection?,
    pageContent: ComposableLambda,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    // A null page size fills the viewport, a null alignment centres pages vertically, a null fling
    // uses the PagerDefaults fling for this state, and a null connection uses the horizontal
    // default. The wrapped key returns the page index when the given function returns null; for
    // example, k(3) returning null gives key 3, so every page still has a key.
    val pager: @Composable () -> Unit = {
        HorizontalPager(
            state = state,
            modifier = modifier,
            contentPadding = contentPadding,
            pageSize = pageSize ?: PageSize.Fill,
            beyondViewportPageCount = beyondViewportPageCount,
            pageSpacing = pageSpacing.dp,
            verticalAlignment = verticalAlignment ?: Alignment.CenterVertically,
            flingBehavior = flingBehavior ?: PagerDefaults.flingBehavior(state),
            userScrollEnabled = userScrollEnabled,
            reverseLayout = reverseLayout,
            key = key?.let { k -> { page: Int -> k(page) ?: page } },
            pageNestedScrollConnection = pageNestedScrollConnection
                ?: PagerDefaults.pageNestedScrollConnection(state, androidx.compose.foundation.gestures.Orientation.Horizontal),
        ) { page -> pageContent.invoke(this, page, currentComposer, 0) }
    }
    (pager as (Composer, Int) -> Unit).invoke(composer, 0)
}
