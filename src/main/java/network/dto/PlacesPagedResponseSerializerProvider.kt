package network.dto

import kotlinx.serialization.KSerializer

class PlacesPagedResponseSerializerProvider {
    /**
     * Builds a new serializer (the plugin's, over typeSerial0) on every call; nothing is cached.
     */
    fun <T0> serializer(typeSerial0: KSerializer<T0>): KSerializer<PlacesPagedResponse<T0>> {
        return PlacesPagedResponse.serializer(typeSerial0)
    }
}
