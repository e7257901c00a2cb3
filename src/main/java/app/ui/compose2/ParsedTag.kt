/*
 * Supplies the content of a ConstraintLayout. Each run resets the scope, makes five references and
 * lays out the bar in layers: a background row stretched over the whole parent, with the other
 * parts placed on top. The scope's helper hash is read before and after, so the layout is told to
 * measure again when the helpers change. Colours arrive as packed Longs and are rebuilt with
 * Color(x.toULong()).
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * The body of PaProgressBar.drawProgressBar's ConstraintLayout (the app's top bar, as
 * filter2.FilterWidget calls it): on a [barColor] background, the [icon] at the start that calls
 * [onClick] tinted [iconColor], the [label] in the middle in [titleColor], the caller's [actions]
 * at the end, and, when [highlighted], a divider of [thickness] in [dividerColor] along the bottom.
 * Once the helpers of the layout change, [onHelpersChanged] has it measured again.
 */
class ParsedTag(
    private val scope: ConstraintLayoutScope, private val onHelpersChanged: Function0<*>, private val barColor: Long,
    private val thickness: Float, private val highlighted: Boolean, private val icon: Int?, private val iconColor: Long,
    private val changedFlags: Int, private val spacing: Float, private val dividerColor: Long,
    private val onClick: Function0<*>, private val changedFlags1: Int, private val innerModifier: Modifier,
    private val label: String, private val titleColor: Long, private val actions: Function3<*, *, *, *>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of changed forces a run; changed and 11 reading 2 means nothing changed. Then the
        // whole body is skipped if the composer allows it. Example: 2 skips, while 3 (forced)
        // composes.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Cast so it runs on the composer handed to invoke.
        val body: @Composable () -> Unit = {
            val previousHelpers = scope.helpersHashCode
            scope.reset()
            with(scope) {
                // All five references are made on every run. A part that is not drawn, the icon
                // when icon is null or the divider when not highlighted, just leaves its reference
                // unplaced.
                val (background, start, title, end, divider) = createRefs()
                // Spans every parent edge with fill-to-constraints in both directions, so the bar
                // colour covers the whole layout behind the other parts.
                Row(Modifier.constrainAs(background) {
                    linkTo(parent.start, parent.top, parent.end, parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }.background(Color(barColor.toULong()))) {}
                if (icon != null) {
                    // innerModifier applies only to the icon button, not to the whole bar.
                    IconButton(onClick = { onClick.invoke() }, modifier = innerModifier.constrainAs(start) {
                        this.start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    }) {
                        Icon(painterResource(icon), contentDescription = null, tint = Color(iconColor.toULong()))
                    }
                }
                // Centred on the whole parent rather than between the icon and the actions.
                // spacing pads both sides, and a long label stays on one line with an ellipsis.
                Text(
                    label,
                    Modifier.constrainAs(title) { centerTo(parent) }.padding(horizontal = spacing.dp),
                    color = Color(titleColor.toULong()),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // actions is cast to a RowScope receiver and run with the current composer, so the
                // caller's items line up in a vertically centred row at the end.
                Row(Modifier.constrainAs(end) {
                    this.end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }, verticalAlignment = Alignment.CenterVertically) {
                    (actions as Function3<RowScope, Composer, Int, Unit>).invoke(this, currentComposer, 0)
                }
                // Drawn only when highlighted, pinned to the bottom edge with a height of
                // thickness in dp.
                if (highlighted) {
                    HorizontalDivider(
                        Modifier.constrainAs(divider) { bottom.linkTo(parent.bottom) },
                        thickness = thickness.dp,
                        color = Color(dividerColor.toULong()),
                    )
                }
            }
            if (scope.helpersHashCode != previousHelpers) onHelpersChanged.invoke()
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
