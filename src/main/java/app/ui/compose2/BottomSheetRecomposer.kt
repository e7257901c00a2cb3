/*
 * Stores every argument of one ModalBottomSheet call so the restart scope can run that call again
 * when it is invalidated. invoke rebuilds the changed flags from the stored ints and passes all
 * fields back unchanged, together with the composer it is given.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class BottomSheetRecomposer(
    val modifier: Modifier?,
    val bottomSheetState: Y.S1_2,
    val onDismissRequest: () -> Unit,
    val cornerRadius: Boolean,
    val dim: Boolean,
    val drag: Boolean,
    val top: Boolean,
    val showOverlay: Boolean,
    val heightFraction: Float,
    val topPadding: Float,
    val navigationBarColor: Long,
    val onOffsetChanged: ((Float) -> Any?)?,
    val topBar: ((Composer, Int) -> Unit)?,
    val content: ComposableLambda?,
    val secondaryContent: ComposableLambda?,
    val changed: Int,
    val changed1: Int,
    val default: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The low bit is forced on before updateChangedFlags. ModalBottomSheet then takes its
        // branch for (changed and 1), which keeps the stored values unless the composer reports
        // that defaults are invalid.
        val changedFlags = updateChangedFlags(changed or 1)
        val changedFlags1 = updateChangedFlags(changed1)
        ModalBottomSheet(
            modifier, bottomSheetState, onDismissRequest, cornerRadius, dim, drag, top, showOverlay,
            heightFraction, topPadding, navigationBarColor, onOffsetChanged, topBar, content, secondaryContent,
            composer, changedFlags, changedFlags1, default
        )
    }
}
