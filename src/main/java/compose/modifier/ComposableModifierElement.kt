/*
 * Marks a modifier element holding a composable factory that is later run with a Composer to build
 * the real modifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package compose.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import inspector.InspectorInfoBase

internal class ComposableModifierElement(
    val content: Function3<Modifier, Composer, Int, Modifier>,
) : InspectorInfoBase(), Modifier.Element
