package app.events.ui

import androidx.compose.runtime.Composable
import app.ui.compose2.PaToggle
import app.ui.lambda3.ConstraintLayoutScope

/**
 * Holds no state, so callers share the single INSTANCE and the constructor stays private.
 */
class AppBarContentLambda private constructor() {
    @Composable
    operator fun ConstraintLayoutScope.invoke() {
        PaToggle.drawToggle(null, 0, null, 0L, 0L, null, false, null)
    }

    companion object {
        @JvmField
        val INSTANCE: AppBarContentLambda = AppBarContentLambda()
    }
}
