/*
 * Content block of the sheet card. Unless it can be skipped, it wraps the sheet settings and both
 * content lambdas in a BottomSheetContent block and passes that block, with topBar, to Y.K1_2.b.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.Lambda

class CardContentLambda(
    val topBar: ((Composer, Int) -> Unit)?,
    val cornerRadius: Boolean,
    val heightFraction: Float,
    val drag: Boolean,
    val topPadding: Float,
    val onDismissRequest: () -> Unit,
    val bottomSheetState: Y.S1_2,
    val secondaryContent: ComposableLambda?,
    val content: ComposableLambda?,
    val dim: Boolean
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The block is skipped when the changed bits report unchanged input and the composer
        // allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val scaffoldContent = i0.f_2.b(
                composer, 913225884,
                BottomSheetContent(
                    cornerRadius, heightFraction, drag, topPadding, onDismissRequest, bottomSheetState,
                    secondaryContent!!, content!!, dim
                )
            )
            Y.K1_2.b(null, topBar, null, null, null, 0, 0L, 0L, null, scaffoldContent, composer, 805306368, 509)
        }
    }
}
