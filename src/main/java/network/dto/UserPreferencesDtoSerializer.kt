/*
 * Hand-written kotlinx serializer for NetworkUserPreferencesDto, whose three Boolean flags, vegan,
 * glutenFree and halal, are all required. deserialize reads elements by index in any order until
 * DECODE_DONE. It records each element it sees in a bit mask and throws a missing-field error
 * unless all three were seen. serialize always writes all three flags. The file-level suppression
 * gives it access to internal kotlinx helpers.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package network.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UserPreferencesDtoSerializer : GeneratedSerializer<NetworkUserPreferencesDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.responses.NetworkUserPreferencesDto", this, 3).apply {
    // False marks each element required; indices 0 to 2 map to mask bits 1, 2 and 4 below.
    addElement("vegan", false)
    addElement("glutenFree", false)
    addElement("halal", false)
  }


  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()


  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), Boolean.serializer(), Boolean.serializer())


  override fun deserialize(decoder: Decoder): NetworkUserPreferencesDto {
    val serialDescriptor = descriptor
    val result = decoder.beginStructure(serialDescriptor)
    var isAllItemsRead = true
    // one bit per element that was present in the input
    var seenMask = 0
    // These stay null only until read; the mask check guarantees all three are set before they are
    // used.
    var incomingVegan: Boolean? = null
    var incomingGlutenFree: Boolean? = null
    var incomingHalal: Boolean? = null
    while (isAllItemsRead) {
      // Any index other than 0 to 2 or DECODE_DONE throws UnknownFieldException.
      val returnPositionIndex = result.decodeElementIndex(serialDescriptor)
      when (returnPositionIndex) {
        CompositeDecoder.DECODE_DONE -> isAllItemsRead = false
        0 -> {
          incomingVegan = result.decodeBooleanElement(serialDescriptor, 0)
          seenMask = seenMask or 1
        }
        1 -> {
          incomingGlutenFree = result.decodeBooleanElement(serialDescriptor, 1)
          seenMask = seenMask or 2
        }
        2 -> {
          incomingHalal = result.decodeBooleanElement(serialDescriptor, 2)
          seenMask = seenMask or 4
        }
        else -> throw UnknownFieldException(returnPositionIndex)
      }

    }

    result.endStructure(serialDescriptor)
    // all three elements are required
    if ((seenMask and 7) != 7) {
      // For example, if only vegan and halal are present, the mask is 1 or 4 = 5, and 5 and 7 = 5,
      // so glutenFree is reported missing.
      throwMissingFieldException(seenMask, 7, serialDescriptor)
    }
    // The non-null assertions hold because every mask bit was confirmed set above.
    return NetworkUserPreferencesDto(vegan = incomingVegan!!, glutenFree = incomingGlutenFree!!, halal = incomingHalal!!)
  }


  @OptIn(ExperimentalSerializationApi::class)
  override fun serialize(encoder: Encoder, value: NetworkUserPreferencesDto) {
    val serialDescriptor = descriptor
    val output = encoder.beginStructure(serialDescriptor)
    // There is no null or default check, so every flag is always written in index order.
    output.encodeBooleanElement(serialDescriptor, 0, value.vegan)
    output.encodeBooleanElement(serialDescriptor, 1, value.glutenFree)
    output.encodeBooleanElement(serialDescriptor, 2, value.halal)
    output.endStructure(serialDescriptor)
  }
}
