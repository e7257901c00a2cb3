/*
 * Captures every argument of one RowButtonItem call and replays it when invoked with a Composer,
 * so the runtime can recompose that row later from the stored values alone.
 */
package app.actions3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import rows.RowButtonItem

class ComposeCallLambda(
    val enabled: Boolean,
    val checked: Boolean,
    val colors: ComposableLambda,
    val title: String,
    val subtitle: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val trailingContent: Function3<*, *, *, *>?,
    val changedBits: Int,
    val defaultBits: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ) {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Bit 0 is set in the stored flags, which Compose reads as forcing recomposition, so the
        // replayed call does not skip.
        RowButtonItem(
            enabled, checked, colors, title, subtitle, onClick, modifier, trailingContent,
            composer, updateChangedFlags(changedBits or 1), defaultBits
        )
    }
}
