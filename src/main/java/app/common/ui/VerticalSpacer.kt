package app.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Empty vertical room between two sections of the checkout list, in dp (as a number or a Dp). */
@Composable
fun VerticalSpacer(height: Int) = app.ui.spacer.VerticalSpacer(height.dp)

@Composable
fun VerticalSpacer(height: Dp) = app.ui.spacer.VerticalSpacer(height)

/** [VerticalSpacer] in compiled form (composer and change flags passed), as the screens' lambdas call it. */
@Suppress("UNCHECKED_CAST")
@JvmName("VerticalSpacerInComposer")
fun VerticalSpacer(height: Int, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { VerticalSpacer(height) }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
