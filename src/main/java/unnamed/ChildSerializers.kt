package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/** The companion object of NetworkMenuDto under the name NetworkMenuDtoSerializer gives its type. */
typealias NetworkMenuDtoCompanion = NetworkMenuDto.Companion

/**
 * The element serializers of NetworkMenuDto that NetworkMenuDtoSerializer reads by index as
 * `NetworkMenuDto.serializers` (the plugin keeps them in a private array of the companion).
 */
@Suppress("UNCHECKED_CAST")
val NetworkMenuDto.Companion.serializers: Array<KSerializer<Any?>>
    get() = arrayOf(
        String.serializer(), String.serializer(), Boolean.serializer(),
        ListSerializer(String.serializer()), ListSerializer(NetworkAvailabilityDto.serializer()),
        ListSerializer(NetworkCategoryDto.serializer()), ListSerializer(NetworkFoodDto.serializer()),
        MapSerializer(String.serializer(), NetworkOptionCategoryDto.serializer()), String.serializer(),
    ) as Array<KSerializer<Any?>>
