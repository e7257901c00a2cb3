package stamps

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** An unfilled slot of a loyalty card: its number in an outlined circle ("stamp N of TOTAL" for screen readers). */
@Composable
fun DashedDivider(number: String, total: Long) {
    Box(
        Modifier.size(56.dp).border(1.dp, Color.Gray, CircleShape).semantics { contentDescription = "stamp $number of $total" },
        contentAlignment = Alignment.Center,
    ) {
        Text(number)
    }
}
