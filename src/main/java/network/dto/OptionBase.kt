package network.dto

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

/**
 * An adjustment of a basket item. The only kind the API sends is an Option, whose own "type" key
 * is data, so it is not read as a class discriminator.
 */
@Serializable(with = OptionBaseSerializer::class)
abstract class OptionBase

internal object OptionBaseSerializer : JsonContentPolymorphicSerializer<OptionBase>(OptionBase::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<OptionBase> = Option.serializer()
}
