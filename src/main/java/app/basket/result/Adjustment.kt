/*
 * Holds one adjustment of a basket calculation result; @SerialName fixes its serial name
 * regardless of the Kotlin package it lives in.
 */
package app.basket.result

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.common.entity.basket.calculation.BasketCalculationResult.Adjustment")
data class Adjustment(
    val type: String,
    val feeType: String,
    val name: String,
    val description: String,
    val value: Int,
    val inclusive: Boolean
)
