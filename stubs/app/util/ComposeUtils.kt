// Adapter: the merged R8 helper class app.util.ComposeUtils as the hand-written serializers of
// network/dto call it; makeNullableSerializer and nullable hand on to kotlinx.serialization's `nullable`.
package app.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object ComposeUtils {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun makeNullableSerializer(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun nullable(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
}
