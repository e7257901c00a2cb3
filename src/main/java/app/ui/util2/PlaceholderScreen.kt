package app.ui.util2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * The sheet's drag handle (36x4 dp, 5 dp corners), top-level under the name the preview content
 * calls; the merged ComposeUtils (not built) holds it as a member.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaceholderScreen() {
    BottomSheetDefaults.DragHandle(
        width = 36.dp,
        height = 4.dp,
        shape = RoundedCornerShape(5.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
