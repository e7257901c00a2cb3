package app.basket.result

import kotlinx.serialization.Serializable

/**
 * Amounts are Int values; currencyCode names their currency.
 */
@Serializable
data class BasketCalculationResult(
    val currencyCode: String,
    val businessId: String,
    val subtotal: Int,
    val total: Int,
    val adjustments: List<Adjustment>,
    val awards: List<Award>
)
