/*
 * Serializes DynamicData with kotlinx.serialization, mapping element indices 0 to 4 onto data,
 * _id, merchant, business and name. deserialize reads indices until the decoder signals the end,
 * keeps each value in a temporary and sets a bit in a seen mask, then checks the required bits
 * before building the object. serialize writes the same indices in the same order. The Suppress
 * annotation permits the library-internal GeneratedSerializer and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DynamicDataSerializer : GeneratedSerializer<DynamicData> {
	/**
	 * Element order defines the indices that both deserialize and serialize hard-code, so
	 * reordering must be mirrored in their when branches and write calls.
	 */
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jalbenia.tech.common.entity.DynamicData") {
		element("data", Data.serializer().descriptor.nullable, isOptional = true)
		element("_id", String.serializer().descriptor)
		element("merchant", String.serializer().descriptor)
		element("business", String.serializer().descriptor)
		element("name", String.serializer().descriptor)
	}

	/**
	 * Matches the descriptor's element order, with only data nullable.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		Data.serializer().nullable,
		String.serializer(),
		String.serializer(),
		String.serializer(),
		String.serializer()
	)

	override fun deserialize(decoder: Decoder): DynamicData {
		val `descriptor_` = descriptor
		var index = 0
		// Bit i is set once element i is read; reading all five fields gives 0x1f.
		var seen = 0
		var tmp0_data : Data? = null
		var readAll__decodeOk = true
		var tmp1__id : String? = null
		var tmp2_merchant : String? = null
		var tmp3_business : String? = null
		var tmp4_name : String? = null
		val compositeDecoder0 = decoder.beginStructure(descriptor_)
		loop@ while (readAll__decodeOk) {
		index = compositeDecoder0.decodeElementIndex(descriptor_)
		// -1 marks the end of the structure; any index outside 0 to 4 throws
		// UnknownFieldException.
		when (index) {
			-1 -> readAll__decodeOk = false
			0 -> {
				tmp0_data = compositeDecoder0.decodeNullableSerializableElement(descriptor_, index, Data.serializer(), tmp0_data)
				seen = seen or 1
			}
			1 -> {
				tmp1__id = compositeDecoder0.decodeStringElement(descriptor_, index)
				seen = seen or 2
			}
			2 -> {
				tmp2_merchant = compositeDecoder0.decodeStringElement(descriptor_, index)
				seen = seen or 4
			}
			3 -> {
				tmp3_business = compositeDecoder0.decodeStringElement(descriptor_, index)
				seen = seen or 8
			}
			4 -> {
				tmp4_name = compositeDecoder0.decodeStringElement(descriptor_, index)
				seen = seen or 0x10
			}
			else -> throw UnknownFieldException(index)
		}
		}
		compositeDecoder0.endStructure(descriptor_)
		// "_id", "merchant", "business" and "name" are required; "data" is optional
		if (0x1e != (seen and 0x1e)) throwMissingFieldException(seen, 0x1e, descriptor_)
		// The !! assertions hold because the mask check proves these four were assigned.
		return DynamicData(tmp0_data,tmp1__id!!,tmp2_merchant!!,tmp3_business!!,tmp4_name!!)
	}

	override fun serialize(encoder: Encoder, value: DynamicData) {
		val output = encoder.beginStructure(descriptor)
		// A null data is skipped unless the format requests defaults, consistent with its optional
		// flag and null start when decoding.
		if(output.shouldEncodeElementDefault(descriptor,0) || value.data !== null) output.encodeNullableSerializableElement(descriptor, 0, Data.serializer(), value.data)
		output.encodeStringElement(descriptor, 1,value.id)
		output.encodeStringElement(descriptor, 2,value.merchant)
		output.encodeStringElement(descriptor, 3,value.business)
		output.encodeStringElement(descriptor, 4,value.name)
		output.endStructure(descriptor)
	}
}
