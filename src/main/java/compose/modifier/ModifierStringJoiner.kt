/*
 * Fold step that appends each element's string with a comma, adding no separator before the first
 * element.
 */
package compose.modifier

import androidx.compose.ui.Modifier

internal object ModifierStringJoiner : (String, Modifier.Element) -> String {
    override fun invoke(prev: String, element: Modifier.Element) =
        if (prev.isEmpty()) "$element" else "$prev, $element"
}
