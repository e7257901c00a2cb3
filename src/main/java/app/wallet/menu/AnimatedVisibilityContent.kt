/*
 * Renders one of two bodies inside an animated-visibility scope, chosen by index. Index 0 shows a
 * cashback card padded 16.dp on each side and built from the state's QR card state. Any other
 * value shows the state's QR path as label text.
 */
package app.wallet.menu

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cashback.CashbackCard

private class AnimatedVisibilityContent(val state: WalletUiState, val index: Int) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        when (index) {
            0 -> {
                CashbackCard(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    state = state.qrCardState
                )
            }
            else -> {
                // Every index other than 0, negative ones included, lands here, and the label gets
                // no modifier.
                LabelText(
                    text = state.qrPath,
                    modifier = null
                )
            }
        }
    }
}
