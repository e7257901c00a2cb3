/*
 * Bundles the values a basket payment needs, including the basket's calculation result, into one
 * serializable data class.
 */
package app.basket.payment

import app.basket.result.BasketCalculationResult
import kotlinx.serialization.Serializable
import timeslot.Timeslot

/**
 * Only timeslot may be null; every other field must be given.
 */
@Serializable
data class BasketPaymentParams(
    val businessId: String,
    val timeslot: Timeslot?,
    val tip: Int,
    val phoneNumber: String,
    val tableNumber: String,
    val latLngId: String,
    val cutlery: Boolean,
    val calculationResult: BasketCalculationResult,
)
