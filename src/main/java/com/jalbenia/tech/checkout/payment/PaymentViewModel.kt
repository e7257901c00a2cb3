/*
 * Builds the payment screen's state and starts loading its parameters. The basket arguments come
 * lazily from the saved state. uiState joins the checkout payment state, the catering payment
 * detail status and the business named by the basket's businessId, and keeps the latest
 * PaymentScreenState in viewModelScope. Construction then runs LoadPaymentParamsCoroutine with
 * this view model.
 */
package com.jalbenia.tech.checkout.payment

import Dc.SwitchingFlow
import Gd.SavedArgsFactory
import Mc.AddressStateCombiner
import app.business.BusinessDataSource
import app.input.CateringService
import Y.PaymentViewModel2
import app.basket3.BasketRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fi.D_2
import fi.M_2
import ii.s0_2
import ii.v0_2
import app.checkout.payment.LoadPaymentParamsCoroutine
import app.checkout.payment.PaymentResultSelector
import app.checkout.payment.PaymentScreenState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.payment.PaymentRouteArgs as Basket
import logging.Logger3

class PaymentViewModel(
    savedStateHandle: SavedStateHandle,
    val checkoutRepository: PaymentViewModel2,
    val paymentConfig: CateringService,
    val basketRepository: BasketRepository,
    val logger: Logger3,
    businessRepository: BusinessDataSource
) : ViewModel() {

    // Lazy only for data extraction
    val basketArgs = lazy(SavedArgsFactory(savedStateHandle, 9))

    /**
     * This initializer reads getBasket(), so basketArgs must stay declared above this property.
     * Initializers run top to bottom, and the lazy would still be null here otherwise.
     */
    val uiState: StateFlow<PaymentScreenState> =
        s0_2.j(
            s0_2.p(SwitchingFlow(checkoutRepository.paymentState, 8), PaymentResultSelector.selectPaymentStatus),
            s0_2.p(SwitchingFlow(paymentConfig.paymentDetailStatus, 9), PaymentResultSelector.selectPaymentDetails),
            businessRepository.getBusiness(getBasket().businessId),
            AddressStateCombiner(1, null, this)
        )
            .stateIn(
                scope = viewModelScope,
                started = v0_2.b,
                initialValue = PaymentScreenState()
            )

    // Run side effects if not already running
    var loadJob: Job? = null
    init {
        // loadJob is declared above this block, so its null initializer runs first and does not
        // overwrite the job stored here.
        if (loadJob?.isActive != true) {
            loadJob = D_2.y(viewModelScope, M_2.b, null, { LoadPaymentParamsCoroutine(this@PaymentViewModel).execute() }, 2)
        }
    }

    fun getBasket(): Basket {
        return basketArgs.value as Basket
    }
}
