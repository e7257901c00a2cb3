/*
 * Predicate accepting any modifier element except one that still holds an unmaterialized
 * composable factory.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package compose.modifier

import androidx.compose.ui.Modifier

internal object NonComposableFilter : (Modifier.Element) -> Boolean {
    override fun invoke(element: Modifier.Element) =
        element !is ComposableModifierElement
}
