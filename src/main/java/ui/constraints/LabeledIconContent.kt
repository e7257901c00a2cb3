/*
 * Composes an icon and a label text inside a constraint layout, with the label positioned from the
 * icon's ref, and calls onChanged when the layout's revision moves during composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.constraints

import constraint.*

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.lambda3.ConstraintLayoutScope
import app.ui.lambda3.childScope
import app.ui.lambda3.revision
import constraint.constrainAs
import resources.AppUtils
import theme.AppTypography
import app.payment.widget.ConstraintSetBlock

class LabeledIconContent(
    val layoutState: ConstraintLayoutScope,
    index: Int,
    val onChanged: () -> Unit,
    val tint: Color,
    val flags: Int,
    val label: String,
    val textColor: Color,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The revision is captured before reset so the check at the end can see a change made
        // while composing.
        val rev = layoutState.revision
        layoutState.reset()
        val scope = layoutState.childScope().scope
        // Both refs come from a fresh child scope after reset.
        val labelRef = scope.createRef()
        val iconRef = scope.createRef()
        Icon(
            painter = AppUtils.loadPainterResource(2131231074),
            contentDescription = "",
            modifier = Modifier.constrainAs(iconRef, ConstraintAlignBlock.ALIGN_CENTER),
            tint = tint,
        )
        // Padding is applied before constrainAs in the modifier chain.
        val modifier1 = Modifier.padding(start = 8.dp)
        // Keyed on iconRef, so the label's constraint block is rebuilt only when the icon ref
        // changes.
        val function = remember(iconRef) { ConstraintSetBlock(iconRef, 29) }
        val modifier2 = modifier1.constrainAs(labelRef, function)
        // Long labels are cut to two lines with an ellipsis.
        Text(
            text = label,
            modifier = modifier2,
            color = textColor,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.styles.label,
        )

        // Notify when the layout revision changed while composing
        if (layoutState.revision != rev) {
            onChanged()
        }
    }
}
