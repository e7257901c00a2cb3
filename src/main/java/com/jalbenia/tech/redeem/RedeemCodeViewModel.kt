/*
 * Drives the redeem-code screen. The typed text and the redemption's progress are kept in two
 * states and combined into one screen state, whose enabled flag is true only for a non-empty code.
 * A submit takes the code from that combined state and copies every emission of the repository's
 * redemption flow into the redeem state.
 */
package com.jalbenia.tech.redeem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.fetch2.SafeFetcher
import fi.M_2
import ii.v0_2
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import redemption.IdleRedeemState
import app.redeem.OnTypingEvent
import redemption.RedeemCodeEvent
import app.redeem.RedeemCodeScreenState
import app.redeem.RedeemCodeSubmitAction as Submit

@HiltViewModel
class RedeemCodeViewModel @Inject constructor(
    private val redeemCodeRepository: SafeFetcher,
) : ViewModel() {

    private val redeemState = MutableStateFlow(IdleRedeemState)
    private val codeInput = MutableStateFlow("")

    val uiState =
        combine(redeemState, codeInput) { redeem, code ->
            RedeemCodeScreenState(code, code.isNotEmpty(), redeem)
        }.stateIn(
            viewModelScope,
            v0_2.b,
            RedeemCodeScreenState("", false, IdleRedeemState)
        )

    fun handleEvent(event: RedeemCodeEvent) {
        if (event is OnTypingEvent) {
            codeInput.value = event.text
        } else if (event is Submit) {
            val code = uiState.value.textFieldValue
            // An empty code sends nothing. Each submit with text launches its own collection, and
            // earlier ones keep running.
            if (code.length > 0) {
                viewModelScope.launch(M_2.b) {
                    redeemCodeRepository.redeemCodeFlow(code).collect { redeemState.value = it }
                }
            }
        }
    }

    /** The screen's names for handleEvent. */
    fun onEvent(event: RedeemCodeEvent) = handleEvent(event)

    fun onSubmit() = handleEvent(Submit)
}
