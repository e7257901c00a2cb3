/*
 * A composable lambda that renders the gallery screen for branch 0 or the review list navigation
 * for any other branch. Both receive the same modifier, four strings, state and click callback.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.ScreenUtils
import app.util.ComposeUtils
import z3.D_2

class ScreenContent(private val branch: Int, private val modifier : Modifier, private val first : String, private val second : String, private val third : String, private val fourth : String, private val onClick : () -> Unit, private val state : D_2) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (branch) {
            0 -> {
                // Both calls take first, second and third, then state, then fourth. The call order
                // therefore differs from the constructor's parameter order.
                ScreenUtils.GalleryScreen(modifier,
                    first,
                    second,
                   third,
                    state,
                    fourth,
                    onClick)
            }

            else -> {
                ComposeUtils.ReviewListNavigation(modifier, first, second, third, state, fourth, onClick)
            }
        }
    }


}
