package app.award

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/**
 * An adjustment of an order item: an Award spent on it or an Option chosen for it. Both carry a
 * "type" key of their own, so the kind is told by the keys: an award has an awardId.
 */
@Serializable(with = BaseAdjustmentSerializer::class)
sealed class BaseAdjustment

internal object BaseAdjustmentSerializer : JsonContentPolymorphicSerializer<BaseAdjustment>(BaseAdjustment::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BaseAdjustment> =
        if ("awardId" in element.jsonObject) Award.serializer() else Option.serializer()
}
