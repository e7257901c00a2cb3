package app.ui.empty

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalbenia.tech.places.R

/** Says that nothing matches [query]; shows nothing while no query is typed. */
@Composable
fun NoItemsFound(query: String) {
    if (query.isNotEmpty()) Text(stringResource(R.string.menu_no_dishes, query), Modifier.padding(16.dp))
}
