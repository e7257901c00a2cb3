// Thin adapter: SemanticsModifiers.semantics(modifier, mergeDescendants, properties) is
// Modifier.semantics; hands on to N0.l.a (SemanticsModifierKt.semantics).
package semantics

import androidx.compose.ui.Modifier

object SemanticsModifiers {
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        N0.l.a(modifier, mergeDescendants, properties)
}
