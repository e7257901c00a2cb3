// Adapter: xi.T_2 holds the plugin helpers of kotlinx.serialization: b = the empty serializer array,
// i(seen, golden, descriptor) = throwMissingFieldException.
package xi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object T_2 {
    @JvmField
    val b: Array<KSerializer<*>> = emptyArray()

    @JvmStatic
    fun i(seen: Int, golden: Int, descriptor: SerialDescriptor): Nothing {
        throwMissingFieldException(seen, golden, descriptor)
        throw IllegalStateException("missing fields of ${descriptor.serialName}")
    }
}
