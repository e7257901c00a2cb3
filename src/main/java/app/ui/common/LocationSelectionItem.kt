package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.search.ui.LocationItemRow

/**
 * One address of the location lists: its [icon], [title] and [subTitle], ticked when
 * [isSelected]; a tap calls [onClick].
 */
@Composable
fun LocationSelectionItem(icon: Painter, title: String, subTitle: String, isSelected: Boolean, onClick: () -> Unit) {
    ConstraintLayout(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)) {
        LocationItemRow(icon, isSelected, false, false, title, subTitle)
    }
}

/** The line between two rows of the location lists. */
@Composable
fun EmptyStateSpacer() {
    HorizontalDivider(Modifier.padding(horizontal = 16.dp))
}
