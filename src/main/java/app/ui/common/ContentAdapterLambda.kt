package app.ui.common

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * A pager's page content (page scope, page index) that hands each page to [content], the
 * caller's composable of the page index. [kind] names the caller's variant (SectionWidgetLambda
 * passes 1); every variant draws the page the same way.
 */
class ContentAdapterLambda(private val content: ComposableLambda?, private val kind: Int) :
    Function4<PagerScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        content?.invoke(page, composer, (changed shr 3) and 0xe)
    }
}
