// Thin adapter: pagers.PagerWidgets.Pager is foundation's HorizontalPager in its compiled form
// (state, modifier, contentPadding, pageSize, beyondViewportPageCount, pageSpacing, vertical
// alignment, fling behaviour, userScrollEnabled, reverseLayout, key, nested-scroll connection,
// page content, composer, change flags, default mask: a set bit takes the parameter's default).
@file:Suppress("UNCHECKED_CAST")

package pagers

import Y.defaulted
import Y.invokeComposable
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp

object PagerWidgets {
    @JvmStatic
    fun Pager(
        state: PagerState, modifier: Modifier?, contentPadding: PaddingValues?, pageSize: PageSize?, beyondViewportPageCount: Int,
        pageSpacing: Float, verticalAlignment: Alignment.Vertical?, flingBehavior: TargetedFlingBehavior?, userScrollEnabled: Boolean,
        reverseLayout: Boolean, key: Function1<*, *>?, pageNestedScrollConnection: NestedScrollConnection?, pageContent: Any,
        composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = invokeComposable(composer) {
        // The nested-scroll connection passed in is never handed on, so the pager keeps
        // HorizontalPager's own default (PagerDefaults.pageNestedScrollConnection). A null
        // argument falls back to the same default its mask bit would pick, and changed and
        // changed1 are ignored.
        HorizontalPager(
            state = state,
            modifier = if (defaulted(mask, 1)) Modifier else modifier ?: Modifier,
            contentPadding = if (defaulted(mask, 2) || contentPadding == null) PaddingValues(0.dp) else contentPadding,
            pageSize = if (defaulted(mask, 3) || pageSize == null) PageSize.Fill else pageSize,
            beyondViewportPageCount = if (defaulted(mask, 4)) PagerDefaults.BeyondViewportPageCount else beyondViewportPageCount,
            pageSpacing = if (defaulted(mask, 5)) 0.dp else pageSpacing.dp,
            verticalAlignment = if (defaulted(mask, 6) || verticalAlignment == null) Alignment.CenterVertically else verticalAlignment,
            flingBehavior = if (defaulted(mask, 7) || flingBehavior == null) PagerDefaults.flingBehavior(state) else flingBehavior,
            userScrollEnabled = if (defaulted(mask, 8)) true else userScrollEnabled,
            reverseLayout = if (defaulted(mask, 9)) false else reverseLayout,
            key = if (defaulted(mask, 10)) null else key as ((Int) -> Any)?,
            pageContent = { page -> (pageContent as ComposableLambda).invoke(this, page, currentComposer, 0) }
        )
    }
}
