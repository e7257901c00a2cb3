/*
 * Draws the header and the option rows of an order function picker. In OrderFunctionHeader a
 * ConstraintLayout places a title row and an arrow image, and the expanded flag drives three
 * animations at once: the icon fades out, the spacer shrinks from 8dp to 0dp and the arrow turns
 * 180 degrees. OrderFunctionSelect keeps no state of its own; the caller passes whether a row is
 * selected and receives the clicked OrderType through onSelect.
 */
package app.basket

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.compose2.PaTextStyles
import app.compose2.textPrimaryColor
import app.compose2.textSecondaryColor
import app.model.OrderType
import app.model.ui.titleRes
import app.ui.common.iconArea

/**
 * Header of the order function picker: icon and title of the current order function
 * and an arrow that turns over while the picker is expanded.
 */
@Composable
internal fun OrderFunctionHeader(orderFunction: OrderType?, expanded: Boolean, modifier: Modifier = Modifier) {
    ConstraintLayout(modifier) {
        // Both ends of the title row are linked, so it is centered in the space between the parent
        // start and the arrow's start.
        val (title, arrow) = createRefs()
        Row(
            modifier = Modifier.constrainAs(title) {
                start.linkTo(parent.start)
                end.linkTo(arrow.start)
                centerVerticallyTo(parent)
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Moves with the icon: while expanded the icon is hidden and the gap goes to 0dp, so
            // the title sits at the row start.
            val spacing by animateDpAsState(if (expanded) 0.dp else 8.dp, label = "spacing")
            // Fully qualified so that the RowScope overload is not picked.
            androidx.compose.animation.AnimatedVisibility(visible = !expanded) {
                OrderFunctionIcon(orderFunction)
            }
            Spacer(Modifier.width(spacing))
            Text(
                text = stringResource(
                    if (expanded) 2131951730 else if (orderFunction != null) orderFunction.titleRes() else 2131951860
                ),
                color = textPrimaryColor(),
                style = PaTextStyles.headline
            )
        }
        // Turns the arrow upside down while expanded and back to 0 degrees when collapsed.
        val rotation by animateFloatAsState(if (expanded) 180f else 0f, label = "rotation")
        Image(
            painter = painterResource(2131231028),
            contentDescription = "arrow",
            modifier = Modifier
                .iconArea(0f)
                .constrainAs(arrow) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }
                .rotate(rotation)
        )
    }
}

/**
 * Selection shows only by color: primary text color when selected, secondary otherwise.
 */
@Composable
internal fun OrderFunctionSelect(
    selected: Boolean,
    function: OrderType,
    onSelect: (OrderType) -> Unit
) {
    Text(
        text = stringResource(function.titleRes()),
        modifier = Modifier.clickable { onSelect(function) },
        color = if (selected) textPrimaryColor() else textSecondaryColor()
    )
}
