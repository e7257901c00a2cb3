/*
 * Builds the content for a loyalty card's primary button: either the card's remote icon, or a row
 * with a gift icon and a redeem label. The receiver type is Any, so the same lambda fits any
 * receiver scope the button content expects. The label text depends on whether
 * card.activeCountDown is set.
 */
package loyalty

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import images.RemoteImage

// total picks the content: 0 draws the card icon, anything else the redeem button label
internal fun LoyaltyPlacesButtonLambda(
    card: LoyaltyCardUiState,
    total: Int
): @Composable Any.() -> Unit = {
    when (total) {
        // Crop fills the image bounds and cuts off whatever overflows.
        0 -> RemoteImage(Modifier, card.icon, contentScale = ContentScale.Crop)
        else -> Row(
            modifier = Modifier.wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(2131231076),
                contentDescription = "ic-gift",
                modifier = Modifier.size(20.dp)
            )
            // Keeps a 4 dp gap between the icon and the label.
            Spacer(Modifier.width(4.dp))
            val activeCountDown = card.activeCountDown
            // With a countdown, its text is put into a formatted string resource; otherwise a
            // fixed resource string is shown.
            val text = if (activeCountDown != null) {
                stringResource(2131951952, activeCountDown)
            } else {
                stringResource(2131951948)
            }
            Text(text)
        }
    }
}
