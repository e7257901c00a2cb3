// Thin adapter: foundation's LazyColumn in compiled form (composer, change flags and default mask
// last: a set mask bit takes the parameter's default); hands on to LazyColumn.
@file:JvmName("LazyColumnCompiledCalls")

package androidx.compose.foundation.lazy

import Y.invokeComposable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private fun given(mask: Int, bit: Int) = mask and (1 shl bit) == 0

fun LazyColumn(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: Composer, changed: Int, mask: Int
) = invokeComposable(composer) {
    val reverse = given(mask, 3) && reverseLayout
    // changed is not used here, while the library's compiled LazyColumn reads its change flags to
    // skip calls whose arguments are unchanged; a null state or other argument falls back to the
    // default, even when its mask bit is clear.
    LazyColumn(
        modifier = if (given(mask, 0)) modifier ?: Modifier else Modifier,
        state = if (given(mask, 1) && state != null) state else rememberLazyListState(),
        contentPadding = if (given(mask, 2) && contentPadding != null) contentPadding else PaddingValues(0.dp),
        reverseLayout = reverse,
        verticalArrangement = if (given(mask, 4) && verticalArrangement != null) verticalArrangement else if (reverse) Arrangement.Bottom else Arrangement.Top,
        horizontalAlignment = if (given(mask, 5) && horizontalAlignment != null) horizontalAlignment else Alignment.Start,
        flingBehavior = if (given(mask, 6) && flingBehavior != null) flingBehavior else ScrollableDefaults.flingBehavior(),
        userScrollEnabled = if (given(mask, 7)) userScrollEnabled else true,
        content = content,
    )
}
