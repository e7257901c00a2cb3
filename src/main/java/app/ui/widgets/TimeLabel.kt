/*
 * Lays out one row that is centred vertically: a 16 dp calendar icon tinted with the icon colour,
 * then the time text 6 dp to its right in the caption style.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.common.AppTypography

/** When something takes place: a calendar icon in [iconColor], then [time] in [textColor]. */
@Composable
fun TimeLabel(modifier: Modifier, time: String, textColor: Color, iconColor: Color) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // With a null contentDescription, accessibility services skip the icon and read only the
        // time text.
        Icon(Icons.Filled.DateRange, contentDescription = null, tint = iconColor, modifier = Modifier.size(16.dp))
        Text(time, Modifier.padding(start = 6.dp), color = textColor, style = AppTypography.caption)
    }
}
