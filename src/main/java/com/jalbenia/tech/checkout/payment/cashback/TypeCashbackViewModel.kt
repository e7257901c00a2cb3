package com.jalbenia.tech.checkout.payment.cashback

import B3.LatestStateTransform
import Gd.SavedArgsFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.ProgressState
import fi.D_2
import fi.M_2
import ii.s0_2
import ii.v0_2
import app.state.CardOwner
import cashback.Actions
import cashback.CashbackArgs
import cashback.CashbackCollector
import cashback.CashbackInitCoroutine
import cashback.TypeCashbackUiState
import state.CountryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.data.config.DynamicStrings

class TypeCashbackViewModel(
    savedStateHandle: SavedStateHandle,
    userIdUseCase: CountryRepository,
    val preferences: CardOwner,
    val walletRepository: ProgressState
): ViewModel() {
    /**
     * Must stay declared above uiState, whose initial value reads argsLazy.value during
     * construction.
     */
    val argsLazy = lazy(SavedArgsFactory(savedStateHandle, 10))

    val amountInput = MutableStateFlow(
        Actions(amount = "")
    )

    /**
     * Holds "" until the user id flow emits, so downstream code must tolerate an empty id.
     */
    val currentUserId: StateFlow<String> = userIdUseCase.observeUserId()
        .stateIn(viewModelScope, v0_2.b, "")

    val uiState: StateFlow<TypeCashbackUiState> =
        s0_2.C(currentUserId, LatestStateTransform(25, null, this))
            .stateIn(
                scope = viewModelScope,
                started = v0_2.b,
                initialValue = TypeCashbackUiState(
                    "",
                    (argsLazy.value as CashbackArgs).argsId ?: "",
                    CashbackCollector.DEFAULT,
                    DynamicStrings.DEFAULT,
                    false,
                    DynamicStrings.DEFAULT
                )
            )

    // Side effects
    init {
        // Tied to viewModelScope and started once, during construction.
        D_2.y(viewModelScope, M_2.b, null, CashbackInitCoroutine(this, null), 2)
    }
}
