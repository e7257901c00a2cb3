/*
 * Builds one tappable menu line: a full-width row holding an icon, a 12dp gap and the title text,
 * all centred vertically and all inside the click area.
 */
package app.ui.rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.data.config.UiText

/** A menu entry of a profile-style list: the icon [iconRes] and the [title], the whole row running [onClick]. */
@Composable
fun MenuRow(title: UiText, iconRes: Int, onClick: () -> Unit) {
    // clickable comes before padding, so the 16dp by 14dp padding is part of the touch target and
    // of the ripple.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so the title text alone names the entry for
        // accessibility.
        Icon(painter = painterResource(iconRes), contentDescription = null)
        Spacer(Modifier.width(12.dp))
        // The title is turned into a string at composition time by UiText's resolveCompose.
        Text(text = title.resolveCompose())
    }
}
