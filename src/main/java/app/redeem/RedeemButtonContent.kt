/*
 * Small composables for the redeem screen: the main button label, the success message and a bottom
 * button. Each takes the screen state as a State holder and reads uiState.value during
 * composition, so a status change recomposes them.
 */
package app.redeem

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.ButtonTextStyle
import app.designsystem.PlacesButtonPrimary
import app.designsystem.SubtitleTextStyle

@Composable
fun RowScope.RedeemButtonContent(uiState: State<RedeemCodeScreenState>) {
    // The label depends only on the status: Success selects one string resource, and every other
    // status selects the other.
    Text(
        text = stringResource(if (uiState.value.status is RedeemState.Success) 2131952819 else 2131952818),
        style = ButtonTextStyle,
    )
}

@Composable
fun AnimatedVisibilityScope.RedeemMessage(uiState: State<RedeemCodeScreenState>) {
    // Any status other than Success gives an empty string instead of null.
    Text(
        text = (uiState.value.status as? RedeemState.Success)?.message ?: "",
        modifier = Modifier.padding(top = 8.dp),
        textAlign = TextAlign.Center,
        style = SubtitleTextStyle,
    )
}

@Composable
fun AnimatedVisibilityScope.RedeemBottomButton(uiState: State<RedeemCodeScreenState>) {
    PlacesButtonPrimary(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .padding(horizontal = 16.dp),
        onClick = remember { BottomButtonClick(uiState) },
        content = BottomButtonLabel,
    )
}
