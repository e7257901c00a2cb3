/*
 * Zero-argument reader chosen by kind: kind 0 returns sheetState.d(), and any other kind returns A
 * with I1_2.b applied to ModalBottomSheetState.a of the sheet state.
 */
package app.bottomsheet

import S.I1_2
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.A
import androidx.compose.material.a
import androidx.compose.material.d

internal class SheetStateLambda(
    private val sheetState: ModalBottomSheetState,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> sheetState.d()
        else -> ModalBottomSheetState.a(sheetState).A(I1_2.b)
    }
}
