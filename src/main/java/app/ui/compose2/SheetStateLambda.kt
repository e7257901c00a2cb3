/*
 * Reads one value from a SheetState. The scope constructor yields the current offset, used here as
 * a snapshotFlow source, and the single-argument constructor yields 125 dp in pixels.
 */
package app.ui.compose2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class SheetStateLambda private constructor(private val sheetState: SheetState, private val variant: Int) : Function0<Any> {

    constructor(sheetState: SheetState) : this(sheetState, 1)

    // The scope is not used; this variant only reads the sheet offset.
    constructor(scope: CoroutineScope, sheetState: SheetState) : this(sheetState, 0)

    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                // requireOffset throws while the offset is still unknown, and runCatching turns
                // any such failure into 0f.
                val result = runCatching {
                    sheetState.requireOffset()
                }
                result.getOrDefault(0f)
            }
            else -> {
                val density = sheetState.density
                    ?: throw IllegalArgumentException(
                        "SheetState did not have a density attached. Are you using SheetState with BottomSheetScaffold or ModalBottomSheet component?"
                    )
                // For example, a density of 2.75 gives 343.75f.
                with(density) { 125.dp.toPx() }
            }
        }
    }
}
