/*
 * Holds one option list of a basket item, meaning its id and the chosen options. The companion
 * exposes the per-element serializer table and the serializer used for this type.
 */
package app.network.bodies

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import app.network.bodies.BasketBodySingleItemOptionListOptionSerializer

@Serializable
data class BasketBodySingleItemOptionList(
    val optionListId: String,
    val options: List<BasketBodySingleItemOptionListOption>
) {
    companion object {
        /**
         * Slot 0 (optionListId) stays null because a string needs no lookup. Slot 1 holds the list
         * serializer that BasketBodySingleItemOptionListSerializer reads.
         */
        val serializers: Array<KSerializer<*>?> = kotlin.arrayOfNulls<KSerializer<*>>(2).also { array ->
            array[0] = null
            array[1] = ListSerializer(BasketBodySingleItemOptionListOptionSerializer)
        }

        val serializer: KSerializer<BasketBodySingleItemOptionList> get() = BasketBodySingleItemOptionListSerializer
    }
}
