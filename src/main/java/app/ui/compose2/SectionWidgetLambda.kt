/*
 * Column content block that, unless it is skipped, wraps modifier with
 * androidx.compose.foundation.a_2.b using currentColor and s0.Q_2.a. It then hands state, padding,
 * spacing and itemKey to SectionPager, whose page content is a ContentAdapterLambda of kind 1 over
 * content.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.ui.common.ContentAdapterLambda
import app.ui.sections.SectionPager
import kotlin.jvm.internal.Lambda

class SectionWidgetLambda(
    val modifier: Modifier?,
    val state: L.E_2,
    val padding: G.i0_2,
    val spacing: Float,
    val itemKey: ((Any?) -> Any?)?,
    val content: ComposableLambda?
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The block is skipped only when the changed bits say the input is unchanged and the
        // composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val backgroundColor = currentColor(composer)
            val shape = s0.Q_2.a
            val backgroundModifier = androidx.compose.foundation.a_2.b(modifier, backgroundColor, shape)
            val pageContent = i0.f_2.b(composer, 1003764239, ContentAdapterLambda(content, 1))
            SectionPager(
                state, backgroundModifier, padding, null, 0, spacing, null, null, false, false, itemKey, null,
                pageContent, composer, 0, 384, 3032
            )
        }
    }
}
