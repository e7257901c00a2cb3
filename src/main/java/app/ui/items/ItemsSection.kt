package app.ui.items

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

/** The nearby-places section's header. */
@Composable
fun SectionHeader(modifier: Modifier) {
    Text("Nearby places", modifier)
}

/**
 * The nearby places, each drawn by [itemContent] (handed the place, the composer and the change
 * flags, as compiled content is), and "Show all".
 */
@Composable
fun ItemsSection(modifier: Modifier, items: LazyPagingItems<*>, itemContent: Function3<*, *, *, *>, onShowAll: () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val content = itemContent as (Any?, Composer, Int) -> Unit
    Column(modifier) {
        for (index in 0 until items.itemCount) {
            androidx.compose.runtime.key(index) { content(items[index], currentComposer, 0) }
        }
        TextButton(onClick = onShowAll) { Text("Show all") }
    }
}
