package app.ui.compose2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

/**
 * Card content of [DisplayText]: draws [text] in the current text style. [kind] is the lambda
 * group's case; DisplayText uses case 0, the only one.
 */
internal class TextContentLambda(private val text: String, private val kind: Int) :
    Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Every parameter after the text takes its default (mask bits 1..16).
        Y.G2_2.b(
            text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 0x1FFFE
        )
    }
}
