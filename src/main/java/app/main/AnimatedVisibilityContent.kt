/*
 * Supplies the content lambda for an animated visibility block, which renders a TitleText with a
 * null first argument and a modifier from toModifier.
 */
package app.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.TitleText
import modifiers.toModifier

val AnimatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    TitleText(
        null,
        Modifier.toModifier()
    )
}
