/*
 * Holds three composable content slots as properties, for use by a RowScope or LazyItemScope host.
 * The first is a button label text, and the second is a centered, full-width list message in the
 * secondary text color, padded 80 dp from the top. The third is a 16-unit vertical spacer. Both
 * texts come from string resources in the default text style.
 */
package app.menu.items

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalbenia.tech.R
import components.VerticalSpacer
import theme.DefaultTextStyle
import theme.secondaryTextColor

private class PlacesSlots {
    val primaryButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.place_button_text),
            style = DefaultTextStyle,
        )
    }
    val listItemContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.all_places_enabled),
            modifier = Modifier.fillMaxWidth().padding(top = 80.dp),
            color = secondaryTextColor(),
            textAlign = TextAlign.Center,
            style = DefaultTextStyle,
        )
    }
    val spacerContent: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(16)
    }
}
