/*
 * Picks the concrete key-value DTO to decode by looking at the JSON value field.
 */
package app.network2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import network.dto.BasePlacesDto as KeyValueDto
import network.dto.PlacesDoubleKeyValue as DoubleKeyValue
import network.dto.PlacesStringKeyValue as StringKeyValue

internal object ResultSerializer : JsonContentPolymorphicSerializer<KeyValueDto>(
    KeyValueDto::class
) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<KeyValueDto> {
        val obj = element.jsonObject
        val prim = obj["value"]?.jsonPrimitive
        val number = prim?.content?.toDoubleOrNull()
        // A value that parses as a number picks the double form even when quoted, so "12" and 12
        // both become DoubleKeyValue, while "abc" becomes StringKeyValue. A missing or null value
        // falls back to the double form.
        return when {
            number != null -> DoubleKeyValue.serializer()
            prim?.isString == true -> StringKeyValue.serializer()
            else -> DoubleKeyValue.serializer()
        }
    }
}
