/*
 * Shows the award amount for one place and redeems it. Each emission from the guard's change
 * stream restarts the perk flow for placeId. The latest perk, together with statusText, builds
 * uiState. redeem reads the current perk and acts only when both its award id and perk id are
 * present. It then sets loading, calls placesRepository.m, fetches merchants again for the user
 * and waits 250 ms.
 */
package com.jalbenia.tech.reward.get

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nfc.payment.AwardsGuardUseCase
import app.nfc.payment.CardPaymentService
import app.nfc.payment.LabeledFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import app.perks.data.PlacesRepository
import app.reward2.IdleState
import usecase.UserIdUseCase

class GetRewardViewModel(
    private val placeId: String,
    awardsGuardUseCase: AwardsGuardUseCase,
    private val perksRepository: CardPaymentService,
    private val placesRepository: LabeledFlag,
    private val awardsRepository: PlacesRepository,
    private val userIdUseCase: UserIdUseCase
) : ViewModel() {

    private val isLoading = MutableStateFlow(false)
    private val statusText = MutableStateFlow("")

    /**
     * flatMapLatest cancels the previous perk flow on each change. The state stays null until the
     * first perk arrives.
     */
    private val perkState = awardsGuardUseCase.changes.observe()
        .flatMapLatest {
            awardsGuardUseCase.perkFlow(placeId)
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * A null perk or a missing amount shows an empty string, and a non-empty status becomes the
     * error message.
     */
    val uiState = combine(isLoading, perkState, statusText) { loading, perk, status ->
        IdleState(amountForUse = perk?.perkDetails()?.award?.amount?.toString() ?: "", errorMessage = status)
    }
        .flowOn(Dispatchers.IO)
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            IdleState("", "")
        )

    suspend fun redeem() {
        val perk = perkState.value?.perkDetails()
        val loyaltyId = perk?.award?.id ?: ""
        val perkId = perk?.perk?.id ?: ""

        // If either id is empty, including before any perk has loaded, redeem does nothing.
        if (loyaltyId.isNotEmpty() && perkId.isNotEmpty()) {
            isLoading.value = true
            placesRepository.m(loyaltyId, perkId)

            // Re-fetch awards
            awardsRepository.fetchMerchants(userIdUseCase.getUserId())

            delay(250)
        }
    }
}
