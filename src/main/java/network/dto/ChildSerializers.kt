package network.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * The element serializers that the hand-written serializers of this package read by index as
 * `Class.serializers` (the plugin keeps them in a private array of each class's companion).
 */
val PlacesPagedResponsePage.Companion.serializers: Array<KSerializer<List<ResultAction>>>
    get() = arrayOf(ListSerializer(BasePlacesDto.serializer()))
