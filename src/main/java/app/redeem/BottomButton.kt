package app.redeem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.designsystem.ButtonTextStyle

/**
 * The click of RedeemBottomButton, a second button no screen of the app shows: it has no action of
 * its own (the screen's button in RedeemCodeContent submits and closes).
 */
class BottomButtonClick(val uiState: State<RedeemCodeScreenState>) : () -> Unit {
    override fun invoke() = Unit
}

/** RedeemBottomButton's label: the redeem button's own text. */
val BottomButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(2131952818), style = ButtonTextStyle)
}
