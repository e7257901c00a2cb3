/*
 * Fixed lazy-list entries, each keeping its content as a LazyItemScope lambda. HEADER shows the
 * favourite-locations section title after 16 dp of space. FOOTER shows the recent-locations title
 * after 8 dp. SPACER is an empty full-width box 100 dp tall.
 */
package app.search.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.ui.VerticalSpacer
import app.ui.common.UiHelpers
import com.jalbenia.tech.places.R

sealed class LazyItemContent(val content: @Composable (LazyItemScope.() -> Unit)) {
    object HEADER : LazyItemContent({
        VerticalSpacer(16)
        UiHelpers.SectionTitle(stringResource(R.string.favorite_locations))
    })

    object FOOTER : LazyItemContent({
        VerticalSpacer(8)
        UiHelpers.SectionTitle(stringResource(R.string.recent_locations))
    })

    object SPACER : LazyItemContent({
        Box(Modifier.fillMaxWidth().height(100.dp))
    })
}
