package app.ui.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.compose2.PaColorSchemes

internal class ComposableContentLambda(private val activity: BaseActivity, private val variant: Int) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        // Variant 0 draws the activity content. Any other variant wraps a variant-0 lambda in
        // PaColorSchemes.BaseActivity_.
        when (variant) {
            0 -> activity.Content(currentComposer, 0)
            else -> PaColorSchemes.BaseActivity_(
                false,
                0L,
                0L,
                false,
                false,
                ComposableContentLambda(
                    activity,
                    0,
                )
            )
        }
    }
}
