package network.dto

import app.model2.BusinessMedia
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import network.awards.NetworkPerkDto

/*
 * What the hand-written serializers of this package call and no file holds: the element
 * serializers they read by index as `Class.serializers` (the plugin keeps them in a private array
 * of each class's companion), and the serializers of other classes under the names they give them
 * (each the plugin's serializer of that class).
 */
val PlacesPagedResponsePage.Companion.serializers: Array<KSerializer<List<ResultAction>>>
    get() = arrayOf(ListSerializer(BasePlacesDto.serializer()))

val ApiPostcodeResponse.Companion.serializers: Array<KSerializer<List<PostcodeDto>>>
    get() = arrayOf(ListSerializer(PostcodeDto.serializer()))

val SearchPerkResponse.Companion.serializers: Array<KSerializer<List<NetworkPerkDto>>>
    get() = arrayOf(ListSerializer(NetworkPerkDto.serializer()))

val BusinessWorkingHourResponse.Companion.fieldSerializers: Array<KSerializer<*>>
    get() = arrayOf(
        String.serializer(), String.serializer(), String.serializer(), String.serializer(), Boolean.serializer(),
        ListSerializer(String.serializer()), String.serializer(), String.serializer(), String.serializer(),
    )

/** The serializer of NetworkDataDto under the name NetworkDynamicDataDtoSerializer calls it (the plugin's). */
val NetworkDataDtoSerializer: KSerializer<NetworkDataDto> get() = NetworkDataDto.serializer()

val EventsResponse.Companion.serializers: Array<KSerializer<List<NetworkEventDto?>>>
    get() = arrayOf(ListSerializer(NetworkEventDto.serializer().nullable))

/** The serializer of EventsMetadata under the name EventsResponseSerializer calls it (the plugin's). */
val EventsMetadataSerializer: KSerializer<EventsMetadata> get() = EventsMetadata.serializer()

val NetworkEventDto.Companion.serializers: Array<KSerializer<List<String?>>?>
    get() = arrayOfNulls<KSerializer<List<String?>>>(9).also { it[7] = ListSerializer(String.serializer().nullable) }

@Suppress("UNCHECKED_CAST")
val BasketResponse.Companion.serializers: Array<KSerializer<Any?>>
    get() = arrayOf(
        String.serializer(), ListSerializer(Item.serializer()), ListSerializer(Adjustment.serializer()),
        Int.serializer(), Int.serializer(), ListSerializer(AwardResponse.serializer()),
    ) as Array<KSerializer<Any?>>

/** The serializers of a basket award perk's discount and visualisation, as PerkSerializer names them (the plugin's). */
val BasketResponseAwardPerkDiscountSerializer: KSerializer<Discount> get() = Discount.serializer()
val BasketResponseAwardPerkVisualisationSerializer: KSerializer<Visualisation> get() = Visualisation.serializer()

/**
 * The child serializers of one class by element index, holding only the entries that a
 * hand-written serializer reads from `Class.serializers` (the others have fixed serializers).
 */
class ChildSerializerTable(private vararg val entries: Pair<Int, KSerializer<*>>) {
    @Suppress("UNCHECKED_CAST")
    operator fun get(index: Int): KSerializer<Any?> =
        entries.first { it.first == index }.second as KSerializer<Any?>
}

val BusinessResponse.Companion.serializers: ChildSerializerTable
    get() = ChildSerializerTable(
        5 to ListSerializer(String.serializer().nullable),
        10 to ListSerializer(String.serializer().nullable),
        11 to ListSerializer(String.serializer().nullable),
        12 to ListSerializer(BusinessWorkingHourResponse.serializer()),
        47 to ListSerializer(BusinessMedia.serializer()),
        49 to ListSerializer(BusinessExternalServicesResponse.serializer()),
    )

/** The serializers of a business's menu settings, social links and benefits, as BusinessResponseSerializer names them (the plugin's). */
val BusinessMenuSettingsResponseSerializer: KSerializer<BusinessMenuSettingsResponse> get() = BusinessMenuSettingsResponse.serializer()
val BusinessSocialResponseSerializer: KSerializer<BusinessSocialResponse> get() = BusinessSocialResponse.serializer()
val BusinessBenefitResponseSerializer: KSerializer<BusinessBenefitResponse> get() = BusinessBenefitResponse.serializer()
