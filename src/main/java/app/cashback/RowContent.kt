/*
 * Compose content for one ConstraintLayout row, in two shapes: an FAQ header with a title, a
 * rotating arrow and a divider, or a settings menu row with a label and a trailing switch or
 * arrow. Each public constructor fixes switchIndex and the matching item and payload types, and
 * invoke branches on switchIndex and casts them back. Both branches keep one order: note the
 * scope's helpers hash, reset the scope, create fresh references, place the children with
 * constraint blocks, then call onHelpersChanged if the hash moved.
 */
package app.cashback

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.common.ForwardingCallback
import app.ui.compose2.AppColors
import app.design.AppFonts
import app.design.AppTheme
import app.layout.RefConstraintBlock
import app.menu.MenuItemLabel
import app.settings.MenuItemBlocks
import app.settings.MenuItemState
import app.ui.common.SectionDivider
import app.wallet.menu.FaqState

/**
 * The primary constructor is private, so switchIndex always arrives paired with the item and
 * payload types its branch casts to.
 */
class RowContent private constructor(
    val switchIndex: Int,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val changed: Int,
    val composer: Composer,
    val item: Any,
    val startPadding: Float,
    val endPadding: Float,
    // Arrow rotation state for the FAQ header, toggle callback for the menu row
    val payload: Any
) : Function2<Composer, Int, Unit> {

    /**
     * Menu row form: switchIndex 1, and the payload is the toggle callback.
     */
    constructor(
        scope: ConstraintLayoutScope,
        onHelpersChanged: () -> Unit,
        changed: Int,
        composer: Composer,
        item: MenuItemState,
        startPadding: Float,
        endPadding: Float,
        onToggle: (Boolean) -> Unit
    ) : this(1, scope, onHelpersChanged, changed, composer, item, startPadding, endPadding, onToggle)

    /**
     * FAQ form: switchIndex 0, and the payload is the arrow rotation state. Here item comes before
     * changed, unlike in the menu form.
     */
    constructor(
        scope: ConstraintLayoutScope,
        onHelpersChanged: () -> Unit,
        item: FaqState,
        changed: Int,
        composer: Composer,
        startPadding: Float,
        endPadding: Float,
        arrowRotation: State<Float>
    ) : this(0, scope, onHelpersChanged, changed, composer, item, startPadding, endPadding, arrowRotation)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (switchIndex) {
            0 -> {
                val previousHelpersHashCode = scope.helpersHashCode
                // Reset clears the references made in the previous pass, so createRefs starts over
                // in the same order each time.
                scope.reset()
                // arrowRef is used in the title's block before the arrow itself is placed. This
                // works because all three refs exist before any child is constrained.
                val (titleRef, arrowRef, dividerRef) = scope.createRefs()
                val faqState = item as FaqState
                val arrowRotation = payload as State<Float>
                with(scope) {
                    val title = faqState.title.asString()
                    Text(
                        text = title,
                        modifier = Modifier.constrainAs(
                            titleRef,
                            remember(startPadding, endPadding, arrowRef) {
                                // Remembered on the margins and arrowRef, so recomposition reuses
                                // the same block until one of them changes.
                                ArrowPositionBlock(startPadding, endPadding, arrowRef, 0)
                            }
                        ),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = AppColors.textPrimary(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFonts.primary,
                            lineHeight = 21.sp
                        )
                    )
                    // Reading arrowRotation.value during composition ties this row to the rotation
                    // state, so each new value redraws the arrow at that angle.
                    val arrowModifier = Modifier
                        .rotate(arrowRotation.value)
                        .constrainAs(arrowRef, remember(titleRef) { RefConstraintBlock(titleRef, 19) })
                    Icon(
                        painter = painterResource(2131231030),
                        contentDescription = "arrow",
                        modifier = arrowModifier,
                        tint = AppTheme.iconTint()
                    )
                    // The divider is hidden while the item is expanded
                    SectionDivider(
                        Modifier
                            .alpha(if (!faqState.isExpanded) 1.0f else 0.0f)
                            .constrainAs(dividerRef, ArrowDefaultBlock)
                    )
                }
                // Only a changed helpers hash triggers the callback, so a recomposition with the
                // same helpers does not notify the owner.
                if (scope.helpersHashCode != previousHelpersHashCode) {
                    onHelpersChanged()
                }
            }
            else -> {
                val previousHelpersHashCode = scope.helpersHashCode
                scope.reset()
                // trailingRef goes into the label's block, so the label's end links to the start
                // of the trailing box.
                val (labelRef, trailingRef) = scope.createRefs()
                val menuItem = item as MenuItemState
                // Unchecked cast: the private constructor ensures the menu form supplied a
                // (Boolean) -> Unit here.
                val onToggle = payload as (Boolean) -> Unit
                with(scope) {
                    MenuItemLabel(
                        Modifier.constrainAs(
                            labelRef,
                            remember(startPadding, endPadding, trailingRef) {
                                ArrowPositionBlock(startPadding, endPadding, trailingRef, 1)
                            }
                        ),
                        menuItem.iconRes,
                        menuItem.title,
                        menuItem.subtitle,
                        menuItem.isActive
                    )
                    // The trailing box is right-aligned and takes its constraints from the shared
                    // MenuItemBlocks.trailing block.
                    Box(
                        modifier = Modifier.constrainAs(trailingRef, MenuItemBlocks.trailing),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // hasSwitch wins over hideArrow, so with a switch no arrow is drawn. With
                        // no switch and hideArrow set, the box stays empty.
                        if (menuItem.hasSwitch) {
                            // Remembered on onToggle, so the Switch gets the same callback
                            // instance across recompositions.
                            val onCheckedChange = remember(onToggle) { ForwardingCallback(onToggle, 8) }
                            // The unchecked thumb follows the system dark theme: black in dark
                            // mode, white otherwise.
                            Switch(
                                checked = menuItem.isChecked,
                                onCheckedChange = onCheckedChange,
                                colors = SwitchDefaults.colors(
                                    checkedTrackColor = AppColors.accent,
                                    uncheckedTrackColor = AppColors.switchTrack(),
                                    uncheckedBorderColor = AppColors.switchTrack(),
                                    uncheckedThumbColor = if (isSystemInDarkTheme()) Color.Black else Color.White,
                                    checkedThumbColor = Color.White
                                )
                            )
                        } else {
                            if (!menuItem.hideArrow) {
                                // The tint uses the highlight colour when the item is active and
                                // the theme icon colour otherwise.
                                Icon(
                                    modifier = Modifier.size(24.dp),
                                    painter = painterResource(2131230877),
                                    contentDescription = "arrow_fwd",
                                    tint = if (menuItem.isActive) AppColors.highlight else AppTheme.colors.iconColor()
                                )
                            }
                        }
                    }
                }
                // Same helpers check as in the FAQ branch.
                if (scope.helpersHashCode != previousHelpersHashCode) {
                    onHelpersChanged()
                }
            }
        }
    }
}
