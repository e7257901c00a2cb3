/*
 * Lets the user type how much cashback to spend and checks it against the wallet's cashback
 * balance. Typed text goes through onAmountChanged into amountInput. uiState recomputes through
 * state() whenever either the text or walletRepository.cashback changes, and submit reads that
 * state to hand back the amount in minor units. Construction starts CashbackCollector with this
 * view model.
 */
package com.jalbenia.tech.checkout.payment.cashback

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.ProgressState
import fi.D_2
import fi.M_2
import ii.v0_2
import app.state.CardOwner
import cashback.Actions
import cashback.CashbackArgs
import cashback.CashbackCollector
import cashback.TypeCashbackUiState
import usecase.UserIdUseCase
import app.data.config.ResourceText
import currency.CurrencyFormat
import kotlinx.coroutines.flow.combine
import com.jalbenia.tech.places.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.data.config.DynamicStrings

class TypeCashbackViewModel(
    savedStateHandle: SavedStateHandle,
    userIdUseCase: UserIdUseCase,
    val preferences: CardOwner,
    val walletRepository: ProgressState
): ViewModel() {
    val argsLazy = lazy { CashbackArgs(savedStateHandle) }

    val amountInput = MutableStateFlow(
        Actions(inputValue = "")
    )

    val currentUserId: StateFlow<String> = userIdUseCase()
        .stateIn(viewModelScope, v0_2.b, "")

    /**
     * A null cashback counts as a balance of 0, so nothing can be submitted until a cashback
     * arrives.
     */
    val uiState: StateFlow<TypeCashbackUiState> =
        combine(amountInput, walletRepository.cashback) { input, cashback -> state(input.inputValue, cashback?.amount ?: 0, cashback?.amountFormatted) }
            .stateIn(
                scope = viewModelScope,
                started = v0_2.b,
                initialValue = TypeCashbackUiState(
                    "",
                    (argsLazy.value as CashbackArgs).argsId ?: "",
                    0,
                    DynamicStrings.DEFAULT,
                    false,
                    DynamicStrings.DEFAULT
                )
            )

    // Side effects
    init {
        D_2.y(viewModelScope, M_2.b, null, { CashbackCollector(this@TypeCashbackViewModel).collect(this) }, 2)
    }

    /** The user id, once the session has one (CashbackCollector fetches the cashback for it). */
    val userId: StateFlow<String> get() = currentUserId

    /** Keeps digits and one decimal point with at most two decimals. */
    fun onAmountChanged(text: String) {
        // Rejected text leaves the previous value in place: "12." and "12.5" are kept, while
        // "12.345", ".5" and "1,5" are dropped. Empty text is allowed so the field can be cleared.
        if (text.isEmpty() || Regex("\\d+(\\.\\d{0,2})?").matches(text)) amountInput.value = Actions(text)
    }

    /** Hands the typed amount, in minor units, to [onDone] when it can be used. */
    fun submit(onDone: (Int) -> Unit) {
        val state = uiState.value
        // Does nothing while the amount is out of range.
        if (state.doneEnabled) onDone(minorUnits(state.amount))
    }

    /**
     * For example, "12.5" becomes 1250. Unparseable text such as "" gives 0, and amounts above
     * Int.MAX_VALUE are capped there.
     */
    private fun minorUnits(text: String): Int = text.toBigDecimalOrNull()?.movePointRight(2)?.min(Int.MAX_VALUE.toBigDecimal())?.toInt() ?: 0

    /** More than zero and no more than the cashback the user has; the hint says how much that is. */
    private fun state(input: String, balance: Int, balanceText: String?): TypeCashbackUiState {
        val format = CurrencyFormat.DEFAULT
        val amount = minorUnits(input)
        // Uses the balance text that came with the cashback when present, and otherwise formats
        // the balance here.
        val available = balanceText ?: format.format(balance)
        // With a balance of 500, "5.01" gives 501, so the hint switches to more than available and
        // submit stays off. "5" gives 500, which is enabled.
        return TypeCashbackUiState(
            input, argsLazy.value.argsId ?: "", balance,
            if (amount > balance) ResourceText(R.string.cashback_more_than_available, available) else ResourceText(R.string.cashback_available, available),
            amount in 1..balance,
            if (amount > 0) ResourceText(R.string.cashback_use, format.format(amount)) else DynamicStrings.DEFAULT,
        )
    }
}
