/*
 * Provides two composable pieces for a food card. image() emits a navigation placeholder whose
 * modifier is passed through a_2.k with the value 8. card() draws a Box that holds one tinted
 * Icon, loaded by resource id and given a content description. The companion creates three shared
 * instances, each with a different mode value.
 */
package app.food

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.ComposeNavigation
import app.ui3.AppUtils
import app.ui.compose2.AppColors

class FoodCardLambdas private constructor(private val mode: Int) {
    @Composable
    fun image() {
        val modifier = Modifier
        ComposeNavigation.placeholder(androidx.compose.foundation.layout.a_2.k(modifier, 8))
    }

    // Full-size box with the menu icon aligned inside it.
    @Composable
    fun ColumnScope.card() {
        Box(
            modifier = androidx.compose.foundation.layout.c_2.c,
            contentAlignment = m0.b_2.e,
            propagateMinConstraints = false
        ) {
            // Modifier.align on the Icon overrides the Box's contentAlignment for this child, so
            // the icon's position comes from m0.b_2.A and not from m0.b_2.e.
            Icon(
                painter = AppUtils.loadPainterResource(2131231106),
                contentDescription = "menu-lines",
                modifier = Modifier.align(m0.b_2.A),
                tint = AppColors.tint(0.0f)
            )
        }
    }

    /**
     * The constructor is private, so callers use these named instances with modes 0, 1 and 2 and
     * never build new ones.
     */
    companion object {
        val foodCardImage = FoodCardLambdas(0)
        val foodCardImageAlt = FoodCardLambdas(1)
        val card = FoodCardLambdas(2)
    }
}
