package cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.business.OpeningHoursLabel
import com.jalbenia.tech.places.R
import details.BusinessDetails
import java.time.format.TextStyle
import java.util.Locale

/** A card with the place's opening hours, one row a day; a day marked disabled reads Closed. */
@Composable
fun BusinessInfoCard(modifier: Modifier, state: BusinessDetails) {
    Card(modifier) {
        Column(Modifier.padding(12.dp)) {
            state.forEach { day ->
                Row {
                    Text(day.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()), Modifier.padding(end = 12.dp))
                    Text(if (day.disabled) stringResource(R.string.opening_closed) else OpeningHoursLabel()(day))
                }
            }
        }
    }
}

/** An empty card that holds the place of content still loading. */
@Composable
fun PlaceholderCard(modifier: Modifier, content: @Composable () -> Unit) {
    Card(modifier) { content() }
}
