/*
 * Hand-written kotlinx serializer for BusinessWorkingHourResponse covering nine optional, nullable
 * elements. The descriptor fixes names and indices, and childSerializers gives one serializer per
 * index. Deserialize and serialize address the same indices, so all of these must stay aligned.
 * Decoding has no presence check, so any element left out of the input stays null in the result.
 * Encoding omits null elements unless the encoder asks for defaults, so null and absent round-trip
 * the same way.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package network.dto

import app.util.ComposeUtils
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
internal object BusinessWorkingHourResponseSerializer : GeneratedSerializer<BusinessWorkingHourResponse> {
    /**
     * Nine must match the addElement calls; true marks each element optional, and the wire key _id
     * feeds the id property.
     */
    override val descriptor: PluginGeneratedSerialDescriptor = object : PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.responses.BusinessWorkingHourResponse", this, 9) {
        init {
            addElement("_id", true)
            addElement("dayOfWeek", true)
            addElement("from", true)
            addElement("to", true)
            addElement("closed", true)
            addElement("days", true)
            addElement("start", true)
            addElement("end", true)
            addElement("timezone", true)
        }
    }

    /**
     * Indices 0 to 4 and 6 to 8 use nullable builtins; index 5 instead passes the data class's own
     * days field serializer through ComposeUtils.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        ComposeUtils.makeNullableSerializer(BusinessWorkingHourResponse.fieldSerializers[5]),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): BusinessWorkingHourResponse {
        // Only element 5 looks up its serializer here; every other element uses a builtin.
        val fieldSerializers = BusinessWorkingHourResponse.fieldSerializers
        val descriptor: SerialDescriptor = descriptor
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: Boolean? = null
        // days is held as List<String> because its serializer is reached only through an unchecked
        // cast.
        var local5: List<String>? = null
        var local6: String? = null
        var local7: String? = null
        var local8: String? = null

        // Example: {"dayOfWeek":"MON","closed":true} sets only local1 and local4, and the other
        // seven fields remain null.
        decoder.decodeStructure(descriptor) {
            val compositeDecoder = this
            while (true) {
                // Keys can come in any order; a repeated key overwrites, with the earlier value
                // passed as previousValue.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // Nullable decoding accepts an explicit null as well as a string, so a null
                    // value in the input and a missing key give the same result.
                    0 -> local0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                    1 -> local1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                    2 -> local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                    3 -> local3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
                    4 -> local4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), local4)
                    5 -> local5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, fieldSerializers[5] as KSerializer<List<String>>, local5)
                    6 -> local6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), local6)
                    7 -> local7 = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), local7)
                    8 -> local8 = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), local8)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // No required-field check exists, so an empty object builds a response with all nine
        // fields null.
        return BusinessWorkingHourResponse(
            id = local0,
            dayOfWeek = local1,
            from = local2,
            to = local3,
            closed = local4,
            days = local5,
            start = local6,
            end = local7,
            timezone = local8
        )
    }

    /**
     * Mirrors deserialize index for index, so output order follows descriptor order 0 to 8.
     */
    override fun serialize(encoder: Encoder, value: BusinessWorkingHourResponse) {
        val fieldSerializers = BusinessWorkingHourResponse.fieldSerializers
        val descriptor: SerialDescriptor = descriptor

        // Each element is written when it is non-null or when shouldEncodeElementDefault is true,
        // for instance when the format is configured to encode defaults; otherwise a null field is
        // left out entirely.
        encoder.encodeStructure(descriptor) {
            val compositeEncoder = this
            // Example: with defaults not encoded, id = null skips the _id key, while id = "a1"
            // writes _id with value "a1".
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
            }

            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.dayOfWeek != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.dayOfWeek)
            }

            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.from != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.from)
            }

            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.to != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.to)
            }

            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.closed != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.closed)
            }

            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.days != null) {
                // This uses the same unchecked cast as deserialize, so the days list is written
                // with the data class's field serializer.
                compositeEncoder.encodeNullableSerializableElement(descriptor, 5, fieldSerializers[5] as KSerializer<List<String>>, value.days)
            }

            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.start != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.start)
            }

            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.end != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.end)
            }

            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.timezone != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.timezone)
            }
        }
    }
}
