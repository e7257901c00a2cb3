/*
 * Renders a screen body that is handed inner padding. When isExpanded is true, it first calls
 * F0_2.n with onExpandedChange, sheetState, bottomSheetContent, and a modifier and shape built
 * from the constructor values. It also passes a SheetContentLambda header built with showHandle.
 * Whatever isExpanded is, it then runs bottomAppBarContent with the same padding.
 */
package app.ui.compose2

import Y.F0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetContent(
    private val isExpanded: Boolean,
    private val contentColor: Float,
    private val isVisible: Boolean,
    private val elevation: Float,
    private val onExpandedChange: Function0<Unit>,
    private val sheetState: SheetState,
    private val bottomSheetContent: i0.a_2,
    private val bottomAppBarContent: i0.a_2,
    private val showHandle: Boolean
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var flags = changed
        // If the caller left the padding's slot (0xE) unset, the composer is asked, and the slot
        // becomes 4 when the padding differs from last time or 2 when it is the same.
        if ((flags and 0xE) == 0) flags = flags or (if (composer.changed(innerPadding)) 4 else 2)
        // The body is skipped only when the masked flags equal 18, meaning the padding reads
        // unchanged and nothing is forced, and the composer permits skipping.
        if ((flags and 0x5B) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // This group wraps the conditional sheet so the slot table keeps the same shape whether
        // isExpanded is true or false. It must close before the app bar content runs.
        composer.startReplaceableGroup(1718744033)
        if (isExpanded) {
            val modifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.d(Modifier, 1f), contentColor
                ),
                0f, if (isVisible) elevation else 0f, 0f, 0f, 13
            )
            val background = SheetColors.containerColor(composer)
            val shape = O.i_2.d(16f, 16f, 0f, 0f, 12)
            val custom = i0.f_2.b(
                composer, -1467081372,
                SheetContentLambda(0, showHandle)
            )
            F0_2.n(
                onExpandedChange, modifier, sheetState, 0f, shape, background, 0L, 0f,
                0L, custom, null, null, bottomSheetContent, composer, 805306368, 0, 3528
            )
        }
        composer.endReplaceableGroup()
        // Only the padding's own bits (flags and 0xE) are forwarded, so the app bar compares the
        // padding on its own terms.
        bottomAppBarContent.invoke(innerPadding, composer, flags and 0xE)
    }
}
