package app.ui.text

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The grab handle drawn at the top of the app's bottom sheets. */
@Suppress("UNCHECKED_CAST")
fun CustomDragHandle(composer: Composer, changed: Int) {
    val handle: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }
    (handle as (Composer, Int) -> Unit)(composer, 0)
}
