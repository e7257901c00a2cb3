package common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.NavCallback
import app.wallet.menu.LoyaltyCard
import loyalty.LoyaltyCardUiState

/** The wallet's loyalty card as its list draws it (app.wallet.menu.ListContent). */
object LoyaltyCardUi {
    /** The card of [state] in [modifier]; its claim hands the card's perk id to [onClick]. */
    @Composable
    fun Widget(modifier: Modifier, state: LoyaltyCardUiState, onClick: NavCallback) {
        Box(modifier) { LoyaltyCard(state) { onClick(state.perkId) } }
    }
}
