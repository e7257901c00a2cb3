// Adapter: wi.d_2 is kotlinx.serialization's Encoder; a(descriptor) = beginStructure, and on the
// structure's CompositeEncoder c(descriptor) = endStructure.
package wi

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

typealias d_2 = Encoder

fun Encoder.a(descriptor: SerialDescriptor): CompositeEncoder = beginStructure(descriptor)

fun CompositeEncoder.c(descriptor: SerialDescriptor) = endStructure(descriptor)
