/*
 * Draws a text inside a container of fixed height TextBlockHeight. It may call S() instead of
 * drawing, and it afterwards stores a ModifierTextLambda with the same modifier, text and changed
 * value.
 */
package app.ui.compose2

import a0.*

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@JvmField
val TextBlockHeight: Float = 24f

fun DisplayText(changed: Int, composer: Composer, modifier: Modifier, text: String) {
    val composerImpl = composer as a0.o_2
    composerImpl.a0(-1842444126)
    // When changed masked by 0xe is 0, g(modifier) decides the value: 4 if it returns true, else
    // 2. Bits 0x70 work the same way for the text, with 32 or 16. For example, changed 0 with both
    // checks false gives dirty 2 or 16 = 18, which stays 18 under 0x5b and allows the skip.
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(text)) 32 else 16)
    }
    // Skip when neither the modifier nor the text changed
    if ((dirty and 0x5b) == 18 && composerImpl.G()) {
        composerImpl.S()
    } else {
        Y.F0_2.g(
            androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.layout.c_2.v(modifier),
                TextBlockHeight
            ),
            O.i_2.c(16),
            Y.F0_2.y(s0.u_2.e, 0L, composerImpl, 6, 14),
            null,
            i0.f_2.b(composerImpl, -1113084153, TextContentLambda(text, 0)),
            composerImpl,
            24576,
            8
        )
    }
    // If y() returns null, no lambda is stored. Otherwise ModifierTextLambda with kind 2 and the
    // original changed value goes into its d field.
    val scope = composerImpl.y()
    if (scope != null) {
        scope.d = ModifierTextLambda(modifier, text, changed, 2)
    }
}
