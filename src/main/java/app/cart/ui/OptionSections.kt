/*
 * Renders a section heading and the clickable row for each option. OptionSectionHeader stacks the
 * heading title over its subtitle, and shows the subtitle only when it is not empty. OptionItem
 * builds a full-width, fixed-height row. A click on the row sends the option and
 * LabeledFlag.Toggle to the events callback. The row's content is placed by a measure policy from
 * rememberConstraintsMeasurer, which is fed by a remembered scope, a dirty flag and a
 * FocusRequesterState.
 */
package app.cart.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.common.ui.VerticalSpacer
import app.ui.compose2.AppColors
import app.ui.compose2.ComposeLambda
import app.ui.compose2.PaTextStyles
import app.ui.lambda3.ConstraintLayoutScope
import app.ui.lambda3.FocusRequesterState
import app.util.rememberConstraintsMeasurer
import orderlist.ui.OrderListSemanticsSetter

/**
 * This is the row height in dp, and every OptionItem row is fixed to it.
 */
val SectionHeight = 60f

@Composable
fun OptionSectionHeader(
    modifier: Modifier,
    section: Heading
) {
    val textModifier = modifier.fillMaxWidth()

    Column(modifier = textModifier) {
        Text(
            text = section.title,
            style = PaTextStyles.headline,
            color = AppColors.primaryText
        )
        val subtitle = section.subTitle()
        // An empty subtitle adds neither the text nor the 4-unit spacer above it.
        if (subtitle.isNotEmpty()) {
            VerticalSpacer(4)
            Text(
                text = subtitle,
                style = PaTextStyles.bodyLight,
                color = AppColors.fadedText(0.6f)
            )
        }
    }
}

@Composable
fun OptionItem(
    modifier: Modifier = Modifier,
    section: Option,
    events: OptionItemEvents,
    enabled: Boolean
) {
    var enabled2 = enabled
    // An Amount-type option gets a row that ignores clicks, whatever the caller passed for
    // enabled.
    if (section.type == ParsedTag.Amount) enabled2 = false

    // The lambda is keyed on events and section, so it is rebuilt only when one of them changes.
    val onClick = remember(events, section) {
        { events.onToggled(section, LabeledFlag.Toggle) }
    }

    val rowModifier = modifier
        .clickable(enabled = enabled2, onClick = onClick)
        .fillMaxWidth()
        .height(SectionHeight.dp)

    // Remembered measurer, scope and remeasure flag backing the constraint-based row layout
    val state1 = remember { FocusRequesterState() }
    val scope = remember { ConstraintLayoutScope() }
    val state2 = remember { mutableStateOf(false) }

    val rememberConstraints = rememberConstraintsMeasurer(
        state = scope,
        dirty = state2,
        constraints = state1
    )

    // The first element of the pair is the measure policy for Layout, and the second is handed to
    // the content as onHelpersChanged.
    val policy = rememberConstraints.first
    val measurer = rememberConstraints.second

    val rowContent = ComposeLambda(
        scope = scope,
        onHelpersChanged = measurer,
        option = section,
        enabled = enabled,
        events = events
    )

    // These semantics use the same FocusRequesterState that the measurer receives, and they do not
    // merge descendants.
    val layoutModifier = rowModifier.semantics(
        mergeDescendants = false,
        properties = OrderListSemanticsSetter(state1, 10)
    )

    Layout(
        content = rowContent,
        modifier = layoutModifier,
        measurePolicy = policy
    )
}
