/*
 * Places a toggle widget inside a ConstraintLayout. Content creates a single reference and
 * attaches TitleConstraints when visibility equals TOP, or ConstrainAllEdges otherwise. It then
 * hands the indicator, a tint and the click handler to CubicToggleWidget, whose opacity and
 * visible flag both follow whether an indicator is present.
 */
package appbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.compose2.AppColors
import ui.CubicToggleWidget
import unnamed.ConstrainAllEdges

/**
 * Draws the toggle widget for [indicator]; it is fully transparent when [indicator] is null.
 * [visibility] picks the constraints used for the widget.
 */
internal class AppBarWidgetContent(
    private val indicator: Int?,
    private val onClick: () -> Unit,
    private val visibility: Int,
) {
    @Composable
    fun ConstraintLayoutScope.Content() {
        val (parentRef) = createRefs()
        // Only TOP, which is 0, selects TitleConstraints. A visibility of 1, for example, falls
        // back to ConstrainAllEdges.
        val parentModifier: ConstrainScope.() -> Unit = when (visibility) {
            TOP -> TitleConstraints
            else -> ConstrainAllEdges
        }
        // Alpha 0 only makes the widget transparent. The constraints are still applied, and
        // visibility is also passed separately below.
        val modifier = Modifier
            .alpha(if (indicator != null) 1f else 0f)
            .constrainAs(parentRef, parentModifier)
        val textColor = AppColors.tint(0f)
        CubicToggleWidget(
            modifier,
            0.dp,
            indicator,
            textColor,
            visible = indicator != null,
            onClick = onClick,
        )
    }
    companion object {
        const val TOP = 0
    }
}
