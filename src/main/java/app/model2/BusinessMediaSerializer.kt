/*
 * Reads and writes BusinessMedia with kotlinx.serialization by hand, using a class descriptor of
 * eight elements: two required strings and six optional nullable image URLs keyed by size names.
 * deserialize walks the elements the decoder reports and records each one in a bit mask, then
 * rejects input that lacks type or gallery. serialize writes both strings, and writes each image
 * only when it is non-null or the format asks for defaults. The descriptor, childSerializers and
 * both index switches must keep the same element order, because indices tie them together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BusinessMediaSerializer : GeneratedSerializer<BusinessMedia>
{
	/**
	 * Element indices follow declaration order: type is 0, gallery is 1, and the images are 2
	 * through 7. Each serial name is the input key mapped to the x-prefixed property of the same
	 * size.
	 */
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jalbenia.tech.common.entity.BusinessMedia") {
		element("type", String.serializer().descriptor, isOptional = false)
		element("gallery", String.serializer().descriptor, isOptional = false)
		element("1896x1896", BusinessMediaUrlSerializer.nullable.descriptor, isOptional = true)
		element("1290x1290", BusinessMediaUrlSerializer.nullable.descriptor, isOptional = true)
		element("768x768", BusinessMediaUrlSerializer.nullable.descriptor, isOptional = true)
		element("1896x2732", BusinessMediaUrlSerializer.nullable.descriptor, isOptional = true)
		element("1290x1858", BusinessMediaUrlSerializer.nullable.descriptor, isOptional = true)
		element("512x738", BusinessMediaUrlSerializer.nullable.descriptor, isOptional = true)
	}

	/**
	 * Serializers must match the descriptor's element order: two String serializers for indices 0
	 * and 1, then six nullable BusinessMediaUrl serializers for 2 to 7.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val nullableUrl = BusinessMediaUrlSerializer.nullable
		return arrayOf(
			String.serializer(), String.serializer(),

			nullableUrl, nullableUrl, nullableUrl, nullableUrl, nullableUrl, nullableUrl
		)
	}

	override fun deserialize(decoder: Decoder): BusinessMedia {
		val desc: SerialDescriptor = descriptor
		val channel: CompositeDecoder = decoder.beginStructure(desc)

		// One bit per element that was present in the input
		var seen = 0

		// These are nullable locals so an absent element stays null; the two strings are unwrapped
		// only after the seen check passes.
		var type: String? = null
		var gallery: String? = null

		var image1896x1896: BusinessMediaUrl? = null
		var image1290x1290: BusinessMediaUrl? = null
		var image768x768: BusinessMediaUrl? = null
		var image1896x2732: BusinessMediaUrl? = null
		var image1290x1858: BusinessMediaUrl? = null
		var image512x738: BusinessMediaUrl? = null

		var shouldProceed: Boolean = true
		while (shouldProceed) {
			// The decoder may report elements in any order, and -1 means no elements remain, which
			// ends the loop.
			val index: Int = channel.decodeElementIndex(desc)
			when (index) {
				-1 -> {
					shouldProceed = false
				}

				0 -> {
					type = channel.decodeStringElement(desc, 0)
					seen = seen or 1
				}

				1 -> {
					gallery = channel.decodeStringElement(desc, 1)
					seen = seen or 2
				}

				2 -> {
					// The current value is passed back in, so a repeated key decodes with the
					// earlier result available. An explicit null stores null but still sets the
					// bit.
					image1896x1896 = channel.decodeNullableSerializableElement(desc, 2, BusinessMediaUrlSerializer, image1896x1896)
					seen = seen or 0x4
				}

				3 -> {
					image1290x1290 = channel.decodeNullableSerializableElement(desc, 3, BusinessMediaUrlSerializer, image1290x1290)
					seen = seen or 0x8
				}

				4 -> {
					image768x768 = channel.decodeNullableSerializableElement(desc, 4, BusinessMediaUrlSerializer, image768x768)
					seen = seen or 0x10
				}

				5 -> {
					image1896x2732 = channel.decodeNullableSerializableElement(desc, 5, BusinessMediaUrlSerializer, image1896x2732)
					seen = seen or 0x20
				}

				6 -> {
					image1290x1858 = channel.decodeNullableSerializableElement(desc, 6, BusinessMediaUrlSerializer, image1290x1858)
					seen = seen or 0x40
				}

				7 -> {
					image512x738 = channel.decodeNullableSerializableElement(desc, 7, BusinessMediaUrlSerializer, image512x738)
					seen = seen or 0x80
				}

				else -> {
					// Any index outside 0 to 7 ends decoding with UnknownFieldException.
					throw UnknownFieldException(index)
				}
			}
		}

		channel.endStructure(desc)

		// "type" and "gallery" are required
		if ((seen and 3) != 3) {
			// For example, input with only type and 768x768 gives seen = 1 or 0x10 = 0x11. Then
			// 0x11 and 3 is 1, not 3, so the exception reports gallery as missing.
			throwMissingFieldException(seen, 3, desc)
		}

		// Image sizes never seen in the input stay null.
		return BusinessMedia(
			type = type!!,
			gallery = gallery!!,
			x1896x1896 = image1896x1896,
			x1290x1290 = image1290x1290,
			x768x768 = image768x768,
			x1896x2732 = image1896x2732,
			x1290x1858 = image1290x1858,
			x512x738 = image512x738,
		)
	}

	override fun serialize(encoder: Encoder, obj: BusinessMedia) {
		val desc: SerialDescriptor = descriptor
		val channel: CompositeEncoder = encoder.beginStructure(desc)
		channel.encodeStringElement(desc, 0, obj.type)
		channel.encodeStringElement(desc, 1, obj.gallery)

		// A null image is skipped unless the format asks for defaults to be encoded, such as Json
		// with encodeDefaults. A non-null image is always written.
		val encodeDefault1896x1896 = channel.shouldEncodeElementDefault(desc, 2)
		val encode1896x1896: Boolean = encodeDefault1896x1896 || obj.x1896x1896 != null
		if (encode1896x1896) {
			channel.encodeNullableSerializableElement(desc, 2, BusinessMediaUrlSerializer, obj.x1896x1896)
		}

		val encodeDefault1290x1290 = channel.shouldEncodeElementDefault(desc, 3)
		val encode1290x1290: Boolean = encodeDefault1290x1290 || obj.x1290x1290 != null
		if (encode1290x1290) {
			channel.encodeNullableSerializableElement(desc, 3, BusinessMediaUrlSerializer, obj.x1290x1290)
		}

		val encodeDefault768x768 = channel.shouldEncodeElementDefault(desc, 4)
		val encode768x768: Boolean = encodeDefault768x768 || obj.x768x768 != null
		if (encode768x768) {
			channel.encodeNullableSerializableElement(desc, 4, BusinessMediaUrlSerializer, obj.x768x768)
		}

		val encodeDefault1896x2732 = channel.shouldEncodeElementDefault(desc, 5)
		val encode1896x2732: Boolean = encodeDefault1896x2732 || obj.x1896x2732 != null
		if (encode1896x2732) {
			channel.encodeNullableSerializableElement(desc, 5, BusinessMediaUrlSerializer, obj.x1896x2732)
		}

		val encodeDefault1290x1858 = channel.shouldEncodeElementDefault(desc, 6)
		val encode1290x1858: Boolean = encodeDefault1290x1858 || obj.x1290x1858 != null
		if (encode1290x1858) {
			channel.encodeNullableSerializableElement(desc, 6, BusinessMediaUrlSerializer, obj.x1290x1858)
		}

		val encodeDefault512x738 = channel.shouldEncodeElementDefault(desc, 7)
		val encode512x738: Boolean = encodeDefault512x738 || obj.x512x738 != null
		if (encode512x738) {
			channel.encodeNullableSerializableElement(desc, 7, BusinessMediaUrlSerializer, obj.x512x738)
		}

		channel.endStructure(desc)
	}

	/**
	 * BusinessMedia has no type parameters, so there are no serializers to supply.
	 */
	override fun typeParametersSerializers(): Array<KSerializer<*>> {
		return emptyArray()
	}

}
