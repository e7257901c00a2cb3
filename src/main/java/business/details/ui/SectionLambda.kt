/*
 * Emits one section in one of two layouts, picked by the constructor that built it. The (title,
 * content) constructor sets kind 0, which draws a spacer of 24 followed by OrderListLabel.Label
 * with the title and content. The (content, title) constructor sets kind 1, which draws a divider
 * of 16 followed by CategoryBlock.Block with the content and a header slot built from the title.
 */
package business.details.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import category.CategoryBlock
import designsystem.SectionHeaderSlot
import kotlin.jvm.internal.Lambda
import orders.OrderListLabel
import sections.SectionDividers

/**
 * Section composable factory.
 */
class SectionLambda : Lambda<Unit>, Function3<Any?, Any?, Any?, Unit> {
    @JvmField val kind: Int
    @JvmField val content: ContextLambda
    @JvmField val title: String

    /**
     * Takes the same parameter types as the other constructor in reverse order, so swapping the
     * arguments switches the layout.
     */
    constructor(content: ContextLambda, title: String) : super(3) {
        this.kind = 1
        this.content = content
        this.title = title
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                val currentComposer = composer as Composer
                // Skips when (changed and 0x51) equals 16 and the composer can skip. Changed 16
                // skips, while changed 17 sets bit 0 and forces drawing.
                if (((changed as Number).toInt() and 0x51) == 16 && currentComposer.skipping) {
                    currentComposer.skipToGroupEnd()
                } else {
                    VerticalSpacer(24, 0L, currentComposer, 6)
                    OrderListLabel.Label(null, title, null, content, currentComposer, 0)
                }
            }
            else -> {
                val currentComposer = composer as Composer
                if (((changed as Number).toInt() and 0x51) == 16 && currentComposer.skipping) {
                    currentComposer.skipToGroupEnd()
                } else {
                    SectionDividers.Divider(16, currentComposer, 6)
                    val modifier = androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f)
                    val header = composableLambda(currentComposer, 1395329057, SectionHeaderSlot(title, 14))
                    CategoryBlock.Block(modifier, 0.0f, content, header, currentComposer, 3078, 2)
                }
            }
        }
    }

    constructor(title: String, content: ContextLambda) : super(3) {
        this.kind = 0
        this.title = title
        this.content = content
    }
}
