// Adapter: zi.A_2 is the CompositeEncoder a structure is written through (the JSON encoder in
// kotlinx.serialization.json): y = encodeStringElement, w = encodeIntElement (index, value, descriptor),
// x = encodeSerializableElement.
package zi

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

typealias A_2 = CompositeEncoder

fun CompositeEncoder.y(descriptor: SerialDescriptor, index: Int, value: String) = encodeStringElement(descriptor, index, value)

fun CompositeEncoder.w(index: Int, value: Int, descriptor: SerialDescriptor) = encodeIntElement(descriptor, index, value)

// The element serializer comes typed with a star (as in the decompiled code); it is used for the value as given.
@Suppress("UNCHECKED_CAST")
fun CompositeEncoder.x(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<*>, value: Any?) =
    encodeSerializableElement(descriptor, index, serializer as SerializationStrategy<Any?>, value)
