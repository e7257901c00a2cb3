// Thin adapter: H.l is LazyDslKt; a is LazyColumn in compiled form (12 arguments, the last a mask
// whose set bits take LazyColumn's documented defaults).
@file:Suppress("ClassName", "UNCHECKED_CAST")

package H

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object l {
    private fun set(mask: Int, bit: Int) = mask and (1 shl bit) != 0

    @JvmStatic fun a(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, mask: Int
    ) {
        // The caller's changed bits are dropped, and LazyColumn runs with 0, so no argument is
        // taken as unchanged from the last composition.
        val column: @Composable () -> Unit = {
            val reverse = !set(mask, 3) && reverseLayout
            LazyColumn(
                modifier = if (set(mask, 0) || modifier == null) Modifier else modifier,
                state = if (set(mask, 1) || state == null) rememberLazyListState() else state,
                contentPadding = if (set(mask, 2) || contentPadding == null) PaddingValues(0.dp) else contentPadding,
                reverseLayout = reverse,
                verticalArrangement = if (set(mask, 4) || verticalArrangement == null) {
                    if (reverse) Arrangement.Bottom else Arrangement.Top
                } else verticalArrangement,
                horizontalAlignment = if (set(mask, 5) || horizontalAlignment == null) Alignment.Start else horizontalAlignment,
                flingBehavior = if (set(mask, 6) || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
                userScrollEnabled = set(mask, 7) || userScrollEnabled,
                content = content as LazyListScope.() -> Unit
            )
        }
        (column as (Composer, Int) -> Unit)(composer, 0)
    }
}
