package app.main

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import app.ui.compose2.AppColors

// The pieces MainFooterContent's footers are laid out with: their constraint blocks, the logo's
// size, the faded anchor and the benefits row.

/** The splash footer (slot 0): a spacer taking the room above the logo, which sits at the bottom centre. */
object AdjustItemAmountContinuation {
    val spacerConstraints: ConstrainScope.() -> Unit = {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom, 72.dp)
        centerHorizontallyTo(parent)
        height = Dimension.fillToConstraints
    }
    val logoConstraints: ConstrainScope.() -> Unit = {
        bottom.linkTo(parent.bottom, 24.dp)
        centerHorizontallyTo(parent)
    }
}

/** The disclaimer footer (slot 1): the help icon at the top start, the text beside it. */
object CashbackLayouts {
    val helpIcon: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
    }
}

/** The copy-link footer: the copy icon at the start, its faded twin (the link's end anchor) at the end. */
object ConstraintLambda {
    val startConstraints: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start)
        centerVerticallyTo(parent)
    }
    val endConstraints: ConstrainScope.() -> Unit = {
        end.linkTo(parent.end)
        centerVerticallyTo(parent)
    }
}

/** The benefits footer's row (slot 2): its title in the text colour of the mode. */
object SectionLayouts {
    @Composable
    fun sectionItem(modifier: Modifier, darkMode: Boolean, title: String) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(title, color = if (darkMode) Color.White else AppColors.textColor)
        }
    }
}

/** The size of the splash footer's logo. */
fun Modifier.bottomLogoSize(): Modifier = size(width = 120.dp, height = 40.dp)

/** Draws the element with [alpha] opacity (0: laid out but not seen). */
fun Modifier.fade(alpha: Float): Modifier = alpha(alpha)
