/*
 * Hand-written kotlinx serializer for BusinessOrderFunctionsResponse, whose three nullable Boolean
 * flags are all optional. The descriptor fixes eatIn, pickUp and delivery as element indices 0 to
 * 2. deserialize reads those indices in any order until DECODE_DONE and leaves absent flags null.
 * serialize skips null flags unless the format asks for defaults to be encoded. The file-level
 * suppression lets it reach internal kotlinx classes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package network.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BusinessOrderFunctionsResponseSerializer : GeneratedSerializer<BusinessOrderFunctionsResponse> {
  /**
   * The serial name and the element indices must stay in step with deserialize, serialize and
   * childSerializers.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.jalbenia.tech.network.dto.responses.BusinessOrderFunctionsResponse",
      this,
      3
  ).apply {
    // True marks the element optional, so input may omit it without failing.
    addElement("eatIn", true)
    addElement("pickUp", true)
    addElement("delivery", true)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun childSerializers(): Array<KSerializer<*>> {
    // Order matches the descriptor indices, and each flag may be null.
    return arrayOf(Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable)
  }

  override fun deserialize(decoder: Decoder): BusinessOrderFunctionsResponse {
    val serialDescriptor = descriptor
    val result = decoder.beginStructure(serialDescriptor)
    var isAllItemsRead = true
    var incomingEatIn: Boolean? = null
    var incomingPickUp: Boolean? = null
    var incomingDelivery: Boolean? = null
    // The loop ends only when the decoder reports DECODE_DONE; any index outside 0 to 2 throws
    // UnknownFieldException.
    while (isAllItemsRead) {
      val returnPositionIndex = result.decodeElementIndex(serialDescriptor)
      when (returnPositionIndex) {
        CompositeDecoder.DECODE_DONE -> isAllItemsRead = false
        0 -> incomingEatIn = result.decodeNullableSerializableElement(serialDescriptor, 0, Boolean.serializer(), incomingEatIn)
        1 -> incomingPickUp = result.decodeNullableSerializableElement(serialDescriptor, 1, Boolean.serializer(), incomingPickUp)
        2 -> incomingDelivery = result.decodeNullableSerializableElement(serialDescriptor, 2, Boolean.serializer(), incomingDelivery)
        else -> throw UnknownFieldException(returnPositionIndex)
      }

    }

    result.endStructure(serialDescriptor)
    // Flags missing from the input stay null here.
    return BusinessOrderFunctionsResponse(eatIn = incomingEatIn, pickUp = incomingPickUp, delivery = incomingDelivery)
  }

  override fun serialize(encoder: Encoder, value: BusinessOrderFunctionsResponse) {
    val serialDescriptor = descriptor
    val output = encoder.beginStructure(serialDescriptor)
    // For example, with eatIn true and the other flags null under default settings, only eatIn is
    // written; null flags are written only when shouldEncodeElementDefault is true.
    if (output.shouldEncodeElementDefault(serialDescriptor, 0) || value.eatIn != null) {
      output.encodeNullableSerializableElement(serialDescriptor, 0, Boolean.serializer(), value.eatIn)
    }

    if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.pickUp != null) {
      output.encodeNullableSerializableElement(serialDescriptor, 1, Boolean.serializer(), value.pickUp)
    }

    if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.delivery != null) {
      output.encodeNullableSerializableElement(serialDescriptor, 2, Boolean.serializer(), value.delivery)
    }

    output.endStructure(serialDescriptor)
  }
}
