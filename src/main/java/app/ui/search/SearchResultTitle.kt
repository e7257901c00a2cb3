package app.ui.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose2.AppColors
import theme.AppTypography

/**
 * The title over search results: the results for [query], or all results when the query is
 * empty, centred with 24dp around it (compiled form, as DispatchingContent replays it).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SearchResultTitle(changed: Int, composer: Composer, modifier: Modifier, query: String) {
    val content: @Composable () -> Unit = {
        val text = if (query.isEmpty()) stringResource(2131952543) else stringResource(2131952537, query)
        Text(text, modifier.padding(24.dp).fillMaxWidth(), color = AppColors.primaryText(), style = AppTypography.body, textAlign = TextAlign.Center)
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
