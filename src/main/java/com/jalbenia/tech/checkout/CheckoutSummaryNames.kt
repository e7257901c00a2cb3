package com.jalbenia.tech.checkout

import app.basket.model.BasketRecord
import app.basket.result.BasketCalculationResult
import app.basket5.BasketData
import app.checkout.CheckoutBasketEntry
import app.checkout.CheckoutScreenUiState
import app.checkout.DeliveryDetailsUiState
import app.checkout.PAFormTextFieldUiState
import app.checkout.UserActions
import app.core.MultiTypeHolder
import app.model.OrderType
import app.model2.PerkType
import app.model2.findTypeByName
import cashback.widget.AmountUiState
import cashback.widget.TipOption
import cashback.widget.TipWidgetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.DataState
import result.LoadingResult
import timeslot.Timeslot

/*
 * The names CheckoutSummaryViewModel reads, joined to the classes of the build that hold them:
 * its form state is UserActions, its tips TipWidgetState, its screen state CheckoutScreenUiState,
 * its basket the stored basket (BasketData of DbBasketEntity), its wallet the server's pricing of
 * the basket (the awards the user may spend on it), its chosen rewards app.perks.Award.
 */

val UserActions.selectedRewards: List<app.perks.Award> get() = selectedAwards
val UserActions.cashbackAmount: Int? get() = customCashback
val UserActions.tip: TipOption get() = selectedTip
val UserActions.isSummaryExpanded: Boolean get() = isOrderSummaryExpanded
val UserActions.note: String get() = promo
val UserActions.phoneNumber: String get() = phone
val UserActions.flatSuiteFloor: String get() = flatSuitFloor
val UserActions.businessOrBuildingName: String get() = businessBuildingName
val UserActions.timeslot: Timeslot? get() = selectedTimeSlot

val TipOption.percent: Double get() = percentage
val TipOption.isPopular: Boolean get() = isRecommended
val TipWidgetState.Companion.defaultTip: TipOption get() = style0
val TipWidgetState.Companion.options: List<TipOption> get() = options2

val CheckoutScreenUiState.orderType: OrderType? get() = orderFun
val CheckoutScreenUiState.deliveryDetails: DeliveryDetailsUiState? get() = deliveryDetailsUiState
val CheckoutScreenUiState.tipAmount: Int get() = tip

val DeliveryDetailsUiState.title: String get() = latLngId
val DeliveryDetailsUiState.flatSuiteFloor: PAFormTextFieldUiState get() = floorSuitFlat
val DeliveryDetailsUiState.businessOrBuilding: PAFormTextFieldUiState get() = businessOrBuildingName
val DeliveryDetailsUiState.instructions: PAFormTextFieldUiState get() = deliveryInstructions
val PAFormTextFieldUiState.text: app.data.config.UiText get() = value

val BasketRecord.orderType: OrderType get() = orderFunction
val app.basket.model.BasketAdjustment.title: String get() = name

/** The stored basket names no delivery address of its own (the server prices it without one). */
val BasketRecord.addressId: String? get() = null

@Suppress("UNCHECKED_CAST")
val BasketData.items: List<CheckoutBasketEntry> get() = foodData.filterIsInstance<CheckoutBasketEntry>()

val app.basket2.SuccessResult.wallet: BasketCalculationResult get() = result
val BasketCalculationResult.perks: List<app.basket.result.Award> get() = awards
val app.basket.result.Award.definition: app.basket.result.Perk get() = perk

/** A stamp card's progress as far as the priced basket tells it: the stamps the award holds. */
val app.basket.result.Award.stampProgress: AmountUiState get() = AmountUiState(amount, perk.discount.max)

val app.perks.Award.type: PerkType get() = perkType

fun PerkType.Companion.fromValue(value: String): PerkType = findTypeByName(value)

/** The place's timeslots: loading first, then what the server answers. */
fun MultiTypeHolder.observeTimeslots(businessId: String): Flow<DataState<List<Timeslot>>> = flow {
    emit(LoadingResult(null))
    emit(getTimeslots(businessId))
}

/** The server's timeslots carry no default flag, so none is preselected. */
val Timeslot.isDefault: Boolean get() = false

val result.SuccessResult<List<Timeslot>>.timeslots: List<Timeslot> get() = data
