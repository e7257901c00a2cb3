/*
 * Draws one part of a menu category chip from the item's state, chosen by kind. Kind 0 shows the
 * item's title in the light body style. Any other kind shows a check icon, but only while the item
 * is selected; otherwise it draws nothing.
 */
package app.menu3

import androidx.compose.runtime.Composable
import app.food.MenuCategoryChipItemState
import app.payment.Icon
import app.payment.TextBlock
import app.ui.compose2.AppColors
import app.ui.compose2.PaTextStyles
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.rememberVectorPainter

class FoodItemContentLambda(
    private val item: MenuCategoryChipItemState,
    private val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> TextBlock(
                text = item.title,
                style = PaTextStyles.bodyLight,
            )
            else -> if (item.selected) {
                Icon(
                    painter = rememberVectorPainter(Icons.Filled.Check),
                    contentDescription = "check",
                    tint = AppColors.iconTint(0f),
                )
            }
        }
    }
}
