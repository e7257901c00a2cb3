package toolbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import business.details.ui.BusinessDetailsUiState

/**
 * The business details screen's top bar: back, and the place's name once the header has scrolled
 * away ([collapsed]); it reports its height in pixels.
 */
@Composable
fun DetailsTopBar(state: BusinessDetailsUiState, collapsed: Boolean, onBack: () -> Unit, onHeightChanged: (Float) -> Unit) {
    Row(Modifier.onSizeChanged { onHeightChanged(it.height.toFloat()) }, verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onBack) { Text("Back") }
        if (collapsed) Text(state.name, Modifier.padding(horizontal = 8.dp))
    }
}
