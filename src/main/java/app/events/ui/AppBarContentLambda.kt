package app.events.ui

import androidx.compose.runtime.Composable
import app.ui.compose2.PaToggle
import androidx.compose.runtime.currentComposer
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Holds no state, so callers share the single INSTANCE and the constructor stays private.
 */
class AppBarContentLambda private constructor() {
    @Composable
    operator fun ConstraintLayoutScope.invoke() {
        PaToggle.drawToggle(null, 0f, null, 0L, 0L, null, false, null, currentComposer, 0, DEFAULTS)
    }

    companion object {
        @JvmField
        val INSTANCE: AppBarContentLambda = AppBarContentLambda()
    }
}

/** The defaults mask of drawToggle: modifier, both tints, colours, enabled and onClick take their defaults. */
private const val DEFAULTS = 0xF9
