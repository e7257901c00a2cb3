/*
 * Serializable result of pricing a basket: the currency and business it applies to, subtotal and
 * total as integers, and the adjustments and awards behind them as lists. A companion exposes the
 * per-field serializers in declaration order.
 */
package app.basket.result

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class BasketCalculationResult(
    val currencyCode: String,
    val businessId: String,
    val subtotal: Int,
    val total: Int,
    val adjustments: List<Adjustment>,
    val awards: List<Award>
) {
    /**
     * The array order mirrors the constructor, index 0 currencyCode through index 5 awards, so
     * adding or reordering a property needs the same change here or indexes will pair values with
     * the wrong serializer.
     */
    companion object {
        /** The serializer of each element, by index, as BasketCalculationResultSerializer reads and writes them. */
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<KSerializer<Any?>> = arrayOf(
            String.serializer(), String.serializer(), Int.serializer(), Int.serializer(),
            ListSerializer(Adjustment.serializer()), ListSerializer(Award.serializer()),
        ) as Array<KSerializer<Any?>>
    }
}
