package app.redeem

/** What the redeem screen sends to RedeemCodeViewModel: the typed text (OnTyping) or a submit. */
sealed interface RedeemEvent

/** The redeem button was pressed. */
object RedeemCodeSubmitAction : RedeemEvent

typealias OnTypingEvent = OnTyping

/** Where a code's redemption stands: idle, waiting for the server, redeemed (with its message) or refused. */
sealed interface RedeemState {
    object Idle : RedeemState
    object Loading : RedeemState
    data class Success(val message: String) : RedeemState
    data class Error(val message: String) : RedeemState
}

/** The redeem screen: the field's text, whether the button is enabled and the redemption's status. */
data class RedeemCodeScreenState(val code: String, val isButtonEnabled: Boolean, val status: RedeemState) {
    val textFieldValue: String get() = code
}
