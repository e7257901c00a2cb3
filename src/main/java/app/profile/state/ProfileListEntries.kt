/*
 * Draws the account menu's list entries, the avatar above them and the sign-out sheet's content.
 * Clicks do not act here: each entry hands its ProfileItem to the caller's onItemClick, and the
 * sheet's buttons call onConfirm or onDismiss. Rows of one group draw as one rounded card because
 * each row rounds only the corners its RowPosition puts at the group's edge.
 */
package app.profile.state

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.common.SectionTitle
import app.ui.compose2.AppColors
import coil.compose.AsyncImage
import com.jalbenia.tech.R
import menu.ProfileItem
import menu.RowEntry
import menu.SectionEntry
import rows.RowPosition
import theme.cardBackgroundColor

/** One entry of the account menu's list: the section title that opens personal settings, or a row that opens its item. */
@Composable
fun ProfileListEntry(entry: Any, onItemClick: (ProfileItem) -> Unit) {
    // The entry is typed Any, so anything that is neither a SectionEntry nor a RowEntry draws
    // nothing and takes no click.
    when (entry) {
        // The personal-settings link: its id is its item's hash (the first commit's menu matches links so).
        is SectionEntry -> SectionTitle(
            Modifier.clickable { ProfileItem.entries.find { it.hashCode() == entry.id }?.let(onItemClick) }.padding(bottom = 8.dp),
            entry.title,
        )
        is RowEntry -> {
            // Rounded corners at the outer edges of the row's group.
            val top = if (entry.position == RowPosition.Top) 12.dp else 0.dp
            // A row that is neither Top nor Bottom gets 0dp on all four corners, so it joins its
            // neighbours with straight edges; a Top row gets (12, 12, 0, 0).
            val bottom = if (entry.position == RowPosition.Bottom) 12.dp else 0.dp
            // Modifier order matters here: the outer paddings come before clip, so the 16dp gap
            // under a group stays outside the card; background and clickable come after clip, so
            // both stay inside the rounded shape; the inner 16dp padding comes last, so it counts
            // as part of the click area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = if (entry.position == RowPosition.Bottom) 16.dp else 0.dp)
                    .clip(RoundedCornerShape(top, top, bottom, bottom))
                    .background(cardBackgroundColor)
                    .clickable { onItemClick(entry.item) }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no content description, so accessibility services read only the
                // title beside it.
                Icon(painterResource(entry.iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(12.dp))
                Text(entry.title.resolveCompose(), color = AppColors.textPrimary)
            }
        }
    }
}

/** The user's round avatar (nothing while there is no picture). */
@Composable
fun ProfileAvatar(url: String, modifier: Modifier) {
    // An empty url becomes a null model, so no image is requested and only the round card-coloured
    // background shows; the 16dp padding is applied before the 72dp size, so it surrounds the
    // circle.
    AsyncImage(
        model = url.ifEmpty { null },
        contentDescription = "avatar",
        modifier = modifier.padding(16.dp).size(72.dp).clip(CircleShape).background(cardBackgroundColor),
    )
}

/** The sign-out sheet: confirm signs out, either button closes the sheet. */
@Composable
fun SignOutSheetContent(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // The question and both buttons are stacked with 12dp between them, inside 24dp of padding.
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.profile_sign_out_question), color = AppColors.textPrimary)
        Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.profile_sign_out_confirm)) }
        OutlinedButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.profile_sign_out_cancel)) }
    }
}
