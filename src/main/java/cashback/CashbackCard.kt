/*
 * Draws a full-width card, padded by 16 dp inside, whose one child is chosen by
 * CashbackCardUiState.isLoading: a spinner, or the cashback text.
 */
package cashback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cashback.CashbackCardUiState
import com.jalbenia.tech.places.R

/** The wallet's cashback card: the user's cashback balance, a progress indicator while it loads. */
@Composable
fun CashbackCard(modifier: Modifier, state: CashbackCardUiState) {
    Card(modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            // While loading, the amount is never read. Once loaded, the amount goes through
            // resolveCompose and fills the wallet_cashback string's placeholder, so the text
            // follows the current locale's resources.
            if (state.isLoading) CircularProgressIndicator()
            else Text(stringResource(R.string.wallet_cashback, state.cashbackAmount.resolveCompose()))
        }
    }
}
