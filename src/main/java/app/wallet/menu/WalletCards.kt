/*
 * Draws two wallet cards from ready-made UI state. The QR card turns the user's QR path into a
 * bitmap off the composition and shows it under the cashback balance. A loyalty card shows a
 * title, the rewards left, an optional countdown and a claim button that reports taps to its
 * caller. Neither card holds state beyond the generated bitmap.
 */
package app.wallet.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cashback.CashbackCardUiState
import app.qrcode.QrGenerator
import com.jalbenia.tech.places.R
import loyalty.LoyaltyCardUiState

/** The signed-in user's QR card: the cashback balance and the code that staff scan. */
@Composable
internal fun QrCard(qrPath: String, state: CashbackCardUiState) {
    val context = LocalContext.current
    // The bitmap starts as null and is made again only when qrPath changes, so the card first
    // shows only the balance. A failed generation (getOrNull) leaves it null, and then no image is
    // drawn.
    val code by produceState<ImageBitmap?>(null, qrPath) {
        value = QrGenerator(context).generate(qrPath, 512, null).getOrNull()?.asImageBitmap()
    }
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.wallet_cashback, state.cashbackAmount.resolveCompose()))
            code?.let { Image(it, contentDescription = "QR code", modifier = Modifier.size(160.dp)) }
        }
    }
}

/** One loyalty card: its title, the rewards left to use, an active claim's time left, and the claim button. */
@Composable
internal fun LoyaltyCard(state: LoyaltyCardUiState, onClaim: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(state.title)
            Text(stringResource(R.string.wallet_rewards_to_use, state.typeAndUsed.resolveCompose()))
            // This line appears only when the state carries a countdown string, for example "2:05"
            // for 125 seconds left; otherwise it is left out.
            state.activeCountDown?.let { Text(stringResource(R.string.wallet_active_for, it)) }
            // The claim button is drawn only when the state asks for it. Taps go straight to
            // onClaim.
            if (state.showRedeemButton) Button(onClick = onClaim) { Text(stringResource(R.string.wallet_claim)) }
        }
    }
}
