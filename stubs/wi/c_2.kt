// Adapter: wi.c_2 is kotlinx.serialization's Decoder; a(descriptor) = beginStructure, and on the
// structure's CompositeDecoder: x = decodeElementIndex, s = decodeStringElement, d = decodeIntElement,
// B = decodeSerializableElement, c = endStructure.
package wi

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

typealias c_2 = Decoder

fun Decoder.a(descriptor: SerialDescriptor): CompositeDecoder = beginStructure(descriptor)

fun CompositeDecoder.x(descriptor: SerialDescriptor) = decodeElementIndex(descriptor)

fun CompositeDecoder.s(descriptor: SerialDescriptor, index: Int) = decodeStringElement(descriptor, index)

fun CompositeDecoder.d(descriptor: SerialDescriptor, index: Int) = decodeIntElement(descriptor, index)

fun <T> CompositeDecoder.B(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previous: T?): T =
    decodeSerializableElement(descriptor, index, deserializer, previous)

fun CompositeDecoder.c(descriptor: SerialDescriptor) = endStructure(descriptor)
