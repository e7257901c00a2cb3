package schedule

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The place's menu schedule as the business details screen reads it (BusinessDetailsViewModel.uiState):
 * the chosen menu with the days it is served and whether it is loading.
 */
typealias WorkSchedule = menustate.MenuState

/** A section's title with its subtitle below it. */
@Composable
fun SectionHeader(modifier: Modifier, subtitle: String, title: String) {
    Column(modifier) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
    }
}
