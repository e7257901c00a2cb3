@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.common2.ComposeUtils
import app.util.UiHelpers

/*
 * List item content: a category header, an optional caption and a 16dp spacer.
 */
class CardContentLambda(private val str : String, private val str2 : String) : @Composable (LazyItemScope) -> Unit{
    @Composable
    override fun invoke(p1: LazyItemScope) {
        ComposeUtils.CategoryHeader(title = str)
        // An empty caption is skipped entirely, but the 16dp spacer is always added, so items stay
        // evenly separated.
        if (str2.isNotEmpty()) ComposeUtils.CaptionText(text = str2)
        UiHelpers.VerticalSpacer(spacing = 16)
    }
}
