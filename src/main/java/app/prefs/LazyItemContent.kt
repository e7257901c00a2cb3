/*
 * Lazy list item content that only adds a vertical spacer of 24.
 */
package app.prefs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.VerticalSpacer

val LazyItemContent: @Composable (LazyItemScope.() -> Unit) = {
        VerticalSpacer(24)
    }
