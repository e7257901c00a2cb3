/*
 * Supplies small composable pieces chosen by variant, each steered by one boolean. Variants 0 and
 * 3 make the same Y.J_2.a.a call, and only when the boolean is true. Variant 1 draws
 * CustomDragHandle, and variant 2 passes the boolean and AnimatedSingletons.content to an
 * animation call. Any other variant draws an icon whose image and description follow the boolean.
 * BottomSheetContent builds variant 0 with showHandle as the boolean.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import app.ui.animation.AnimatedSingletons
import app.ui.resources.loadPainterResource
import app.ui.text.CustomDragHandle
import app.ui.text.loadStringResource
import app.ui.theme.appColors

class SheetContentLambda(
    private val variant: Int,
    private val isExpanded: Boolean
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        val changed = flags and 0xB
        // The body is skipped only when the masked flags equal 2, meaning nothing is forced, and
        // the composer can skip.
        if (changed == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (variant) {
            0 -> {
                if (isExpanded) {
                    Y.J_2.a.a(null, 36f, 4f, O.i_2.c(5f), SheetColors.dragHandleColor(composer), composer, 197040, 1)
                }
            }
            1 -> {
                if (isExpanded) {
                    CustomDragHandle(composer, 0)
                }
            }
            2 -> {
                val content = AnimatedSingletons.content
                androidx.compose.animation.a_2.d(isExpanded, null, null, null, null, content, composer, 196608, 30)
            }
            3 -> {
                if (isExpanded) {
                    Y.J_2.a.a(null, 36f, 4f, O.i_2.c(5f), SheetColors.dragHandleColor(composer), composer, 197040, 1)
                }
            }
            else -> {
                // Both resource ids follow isExpanded, so the icon and its description always
                // switch together.
                val iconRes = loadPainterResource(composer, if (isExpanded) 2131231533 else 2131231522)
                val contentDescription = loadStringResource(composer, if (isExpanded) 2131953094 else 2131952968)
                val tint = appColors(composer).iconTint
                S.c1_2.a(iconRes, contentDescription, null, tint, composer, 8, 4)
            }
        }
    }
}
