package app.ui.animation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.ui.text.CustomDragHandle

/** Shared content lambdas of animated sheet parts. */
object AnimatedSingletons {
    /** The sheet's grab handle, as shown and hidden by AnimatedVisibility. */
    @JvmField
    val content: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = { _, composer, changed ->
        CustomDragHandle(composer, changed)
    }
}
