package app.ui.compose2

import androidx.compose.runtime.Composer

/**
 * The content that SwitchRow.applyTheme draws inside the material theme: the caller's content,
 * handed the change flags it was given.
 */
class ComposableSlotLambda(
    private val content: Function2<Composer, Int, *>,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed and 0xe)
    }
}
