/*
 * Loads the user's saved payment methods and keeps the screen state for them. Changes go through
 * updateState, which makes the label follow the loading flag. loadPaymentMethods marks loading,
 * fetches the methods from the card gateway by user id, then clears loading and fills in the
 * methods.
 */
package com.jalbenia.tech.profile.settings.personal.payment.method

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.result.CardGateway
import kotlinx.coroutines.launch
import usecase.UserIdUseCase
import com.jalbenia.tech.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.payment.widget.PaymentMethodFormWidgetState
import payment.PaymentMethodLabels
import payment.PaymentMethodState
import app.data.config.ResourceText

@HiltViewModel
class PaymentMethodsViewModel @Inject constructor(private val userIdUseCase: UserIdUseCase) : ViewModel() {

    /**
     * The starting label is set here directly rather than through updateState, so it is shown
     * until the first update.
     */
    private val uiState = MutableStateFlow(
        PaymentMethodState(
            isLoading = false,
            isSaving = false,
            label = ResourceText(R.string.you_currently_have_no_saved_payment_methods),
            methods = emptyList(),
            form = PaymentMethodFormWidgetState()
        )
    )

    val uiStateFlow: StateFlow<PaymentMethodState> = uiState

    fun updateState(state: PaymentMethodState) {
        // Only isLoading picks the label: activeLabel while loading and defaultLabel otherwise,
        // whatever label the caller passed in.
        val emptyState = if (state.isLoading)
            PaymentMethodLabels.activeLabel
        else
            PaymentMethodLabels.defaultLabel

        uiState.value =
            if (state.label != emptyState) state.copy(label = emptyState)
            else state
    }

    /** The user's saved cards, asked of the card payment gateway that keeps them (the app's backend has none). */
    fun loadPaymentMethods() {
        updateState(uiState.value.copy(isLoading = true))
        viewModelScope.launch {
            val methods = CardGateway.savedPaymentMethods(userIdUseCase.getUserId())
            // uiState.value is read again after the fetch returns, so other fields changed in the
            // meantime are kept.
            updateState(uiState.value.copy(isLoading = false, methods = methods))
        }
    }
}
