package places

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A titled list of entries of a place (each shown by its text). */
@Composable
fun PlaceList(modifier: Modifier, title: String, items: List<Any?>) {
    Column(modifier) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        items.forEach { Text(it.toString()) }
    }
}
