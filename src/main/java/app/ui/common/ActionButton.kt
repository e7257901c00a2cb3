/*
 * Lays out the menu details top bar as one full-width row, giving each of its three icon buttons a
 * handler from the same MenuDetailsTopBarEvents.
 */
package app.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.data.config.UiText
import app.food.MenuDetailsTopBarEvents

/** The menu's top bar: back, the title [selectedOptionId], share and search. */
@Composable
fun ActionButton(modifier: Modifier, selectedOptionId: UiText, actions: MenuDetailsTopBarEvents) {
    // Centring vertically keeps the title level with the icon buttons beside it.
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(actions.onBackPressed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
        // Weight 1 gives the title all the width the three buttons leave, so share and search
        // always sit at the end of the row.
        Text(selectedOptionId.asString(), Modifier.weight(1f))
        IconButton(actions.onShareClicked) { Icon(Icons.Filled.Share, "Share") }
        IconButton(actions.onSearchClicked) { Icon(Icons.Filled.Search, "Search") }
    }
}
