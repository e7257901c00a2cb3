/*
 * Draws the body of an award card in one of two ways, chosen by variant. Variant 0 centres the
 * award's image in a full-size box. Any other variant builds a constraint-based MultiMeasureLayout
 * whose content is ScreenLambda. On that path, a focus state, a constraint scope and a show flag
 * are remembered across recompositions. They go to rememberConstraintsMeasurer, which returns the
 * measure policy and a reset value. The content call receives the reset value with the scope and
 * the award, and the layout's semantics use the same focus state.
 */
package cashback.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui3.AppUtils
import app.ui.lambda3.ConstraintLayoutScope
import app.ui.lambda3.FocusRequesterState
import app.util.ParcelAndComposeUtils
import app.food.SemanticsBlock
import app.screens.ScreenLambda

class CardContentLambda(private val award: AwardUiState, private val variant: Int) :
    @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Only exactly 0 takes the image path; for example, 1 or -1 both go to the constraint
        // layout.
        if (variant == 0) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Image(painter = AppUtils.loadPainterResource(resId = award.image), contentDescription = "img", modifier = Modifier.size(15.27.dp))
            }
        } else {
            val modifier = Modifier.fillMaxSize()
            val focusState = remember { FocusRequesterState() }
            val scope = remember { ConstraintLayoutScope() }
            val showFlag = remember { mutableStateOf(false) }
            val (measurePolicy, reset) = ParcelAndComposeUtils.rememberConstraintsMeasurer(
                scope, showFlag, focusState
            )
            MultiMeasureLayout(
                content = { ScreenLambda(scope, reset, award) },
                modifier = modifier.semantics(
                    mergeDescendants = false,
                    properties = SemanticsBlock(state = focusState, kind = 20)
                ),
                measurePolicy = measurePolicy
            )
        }
    }
}
