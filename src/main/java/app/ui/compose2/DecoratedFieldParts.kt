package app.ui.compose2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * A field at most this tall is laid out compact (no vertical padding, centred); a taller one gets
 * 14dp top and bottom padding and is aligned to the top (DecoratedFieldContent).
 */
val compactFieldHeight: Dp = 56.dp

/** Constraints of the side slots of a decorated text field: leading at the start, trailing at the end. */
object FieldConstraints {
    @JvmField
    val leading: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }

    @JvmField
    val trailing: ConstrainScope.() -> Unit = {
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}

/**
 * Constraints of the field between the two side slots: it fills the width left between [leading]
 * and [trailing] and the parent's height. [kind] is the lambda group's case (0, the only one).
 */
class BetweenConstraints(
    private val leading: ConstrainedLayoutReference,
    private val trailing: ConstrainedLayoutReference,
    private val kind: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(leading.end)
        end.linkTo(trailing.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        width = Dimension.fillToConstraints
    }
}

/** The one-line placeholder under an empty decorated field, drawn with the composer it is handed. */
@Suppress("UNCHECKED_CAST")
fun PlaceholderText(composer: Composer, text: String, color: Color, maxLines: Int, style: TextStyle) {
    val draw: @Composable () -> Unit = { Text(text = text, color = color, maxLines = maxLines, style = style) }
    (draw as (Composer, Int) -> Unit)(composer, 0)
}
