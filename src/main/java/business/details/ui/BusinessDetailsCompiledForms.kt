package business.details.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// The business details screen's spacers in compiled form (composer and change flags passed, the
// colour as its packed value), as their restart lambdas (TextLambda) call them.

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
private fun invokeComposable(composer: Composer, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, 0)

@Suppress("UNUSED_PARAMETER")
fun VerticalSpacer(height: Int, color: Long, composer: Composer, changed: Int) =
    invokeComposable(composer) { VerticalSpacer(height, Color(color.toULong())) }

@Suppress("UNUSED_PARAMETER")
fun Spacer(height: Int, color: Long, composer: Composer, changed: Int) =
    invokeComposable(composer) { Spacer(Modifier, height, Color(color.toULong())) }
