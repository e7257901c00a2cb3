/*
 * Defines the business settings transfer object and a hand-written serializer that maps it to a
 * ten-element structure, passing three nested objects to their own serializers. Decoding fills one
 * local per element, in whatever order the input supplies them, and then builds the data class
 * from those locals. Encoding always writes the elements at indices 2 and 3. It writes the other
 * elements only when the encoder requests defaults or the value differs from its default. The
 * element at index 4 uses the wire name globalCashbackPercentages and has the default -1.0f
 * instead of null, and both methods treat it specially. Indices in the descriptor builder, the
 * when branches and the serialize calls must stay in step.
 */
package network.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
internal data class NetworkBusinessSettingsDto(
    val currencyCode: String? = null,
    val deliveryRadiusKms: Double? = null,
    val stripeRegion: String?,
    val globalCashbackPerkIds: List<String>?,
    @SerialName("globalCashbackPercentages")
    val globalCashbackPercentage: Float? = -1.0f,
    val stripeAccountIds: StripeAccountIds? = null,
    val deliveryProvider: String? = null,
    val paymentProvider: String? = null,
    val brandedApp: NetworkBrandedApp? = null,
    val beldedor: Beldedor? = null
)

@Serializer(forClass = NetworkBusinessSettingsDto::class)
internal object NetworkBusinessSettingsDtoSerializer : KSerializer<NetworkBusinessSettingsDto> {
    /**
     * Builder order fixes indices 0 to 9. Formats read and write the element names given here, not
     * the Kotlin property names.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "com.jalbenia.tech.network.dto.responses.NetworkBusinessSettingsDto"
    ) {
        element(elementName = "currencyCode", descriptor = String.serializer().nullable.descriptor, isOptional = true)
        element(elementName = "deliveryRadiusKms", descriptor = Double.serializer().nullable.descriptor, isOptional = true)
        element(elementName = "stripeRegion", descriptor = String.serializer().nullable.descriptor, isOptional = false)
        element(
            elementName = "globalCashbackPerkIds",
            descriptor = ListSerializer(String.serializer()).nullable.descriptor,
            isOptional = false
        )
        element(
            elementName = "globalCashbackPercentages",
            descriptor = Float.serializer().nullable.descriptor,
            isOptional = true
        )
        element(
            elementName = "stripeAccountIds",
            descriptor = StripeAccountIdsSerializer.nullable.descriptor,
            isOptional = true
        )
        element(elementName = "deliveryProvider", descriptor = String.serializer().nullable.descriptor, isOptional = true)
        element(elementName = "paymentProvider", descriptor = String.serializer().nullable.descriptor, isOptional = true)
        element(elementName = "brandedApp", descriptor = BrandedAppSerializer.nullable.descriptor, isOptional = true)
        element(elementName = "beldedor", descriptor = BeldedorSerializer.nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): NetworkBusinessSettingsDto {
        val dec = decoder.beginStructure(descriptor)
        var index: Int

        var currencyCode: String? = null
        var deliveryRadiusKms: Double? = null
        // This local and the next start null, so an absent key for index 2 or 3 leaves null, which
        // the constructor accepts.
        var stripeRegion: String? = null
        var globalCashbackPerkIds: List<String>? = null
        // -1.0f is the default when the field is absent
        var globalCashbackPercentage: Float? = -1.0f
        var stripeAccountIds: StripeAccountIds? = null
        var deliveryProvider: String? = null
        var paymentProvider: String? = null
        var brandedApp: NetworkBrandedApp? = null
        var beldedor: Beldedor? = null

        loop@ while (true) {
            // Elements may arrive in any order, and any of them may be missing. An element never
            // seen keeps the initial value of its local.
            index = dec.decodeElementIndex(descriptor = descriptor)
            when (index) {
                0 -> {
                    currencyCode = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = String.serializer().nullable,
                        previousValue = currencyCode
                    )
                }
                1 -> {
                    deliveryRadiusKms = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = Double.serializer().nullable,
                        previousValue = deliveryRadiusKms
                    )
                }
                2 -> {
                    stripeRegion = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = String.serializer().nullable,
                        previousValue = stripeRegion
                    )
                }
                3 -> {
                    // The list holds non-null strings, but the list itself may be null, as in
                    // {"globalCashbackPerkIds":null}.
                    globalCashbackPerkIds = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = ListSerializer(String.serializer()).nullable,
                        previousValue = globalCashbackPerkIds
                    )
                }
                4 -> {
                    // Absent and explicit-null inputs decode differently here. Example: {} leaves
                    // -1.0f, while {"globalCashbackPercentages":null} stores null.
                    globalCashbackPercentage = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = Float.serializer().nullable,
                        previousValue = globalCashbackPercentage
                    )
                }
                5 -> {
                    // Wrapping in .nullable lets an explicit null yield null without invoking the
                    // nested serializer.
                    stripeAccountIds = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = StripeAccountIdsSerializer.nullable,
                        previousValue = stripeAccountIds
                    )
                }
                6 -> {
                    deliveryProvider = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 6,
                        deserializer = String.serializer().nullable,
                        previousValue = deliveryProvider
                    )
                }
                7 -> {
                    paymentProvider = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 7,
                        deserializer = String.serializer().nullable,
                        previousValue = paymentProvider
                    )
                }
                8 -> {
                    brandedApp = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 8,
                        deserializer = BrandedAppSerializer.nullable,
                        previousValue = brandedApp
                    )
                }
                9 -> {
                    beldedor = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 9,
                        deserializer = BeldedorSerializer.nullable,
                        previousValue = beldedor
                    )
                }
                // Any index outside 0 to 9 other than DECODE_DONE aborts decoding with
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE ->
                    break@loop
                else ->
                    throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Every local is passed straight through, so the data class defaults never apply here. The
        // initial values of the locals decide what an absent element becomes.
        return NetworkBusinessSettingsDto(
            currencyCode = currencyCode,
            deliveryRadiusKms = deliveryRadiusKms,
            stripeRegion = stripeRegion,
            globalCashbackPerkIds = globalCashbackPerkIds,
            globalCashbackPercentage = globalCashbackPercentage,
            stripeAccountIds = stripeAccountIds,
            deliveryProvider = deliveryProvider,
            paymentProvider = paymentProvider,
            brandedApp = brandedApp,
            beldedor = beldedor,
        )
    }

    override fun serialize(encoder: Encoder, obj: NetworkBusinessSettingsDto) {
        val enc = encoder.beginStructure(descriptor = descriptor)

        // Example: with JSON default settings, a DTO whose optional fields are all null and whose
        // index 4 is -1.0f writes only the elements at indices 2 and 3.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || obj.currencyCode != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = String.serializer(),
                value = obj.currencyCode
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || obj.deliveryRadiusKms != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = Double.serializer(),
                value = obj.deliveryRadiusKms
            )
        }
        // Indices 2 and 3 are encoded on every call, even when their value is null.
        enc.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = String.serializer(),
            value = obj.stripeRegion
        )
        enc.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 3,
            serializer = ListSerializer(String.serializer()),
            value = obj.globalCashbackPerkIds
        )
        // This test compares against -1.0f, not null. Example: 12.5f is written, null is written
        // as an explicit null, and -1.0f is skipped unless defaults are requested.
        if (enc.shouldEncodeElementDefault(descriptor, 4) || obj.globalCashbackPercentage != -1.0f) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 4,
                serializer = Float.serializer(),
                value = obj.globalCashbackPercentage
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || obj.stripeAccountIds != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 5,
                serializer = StripeAccountIdsSerializer,
                value = obj.stripeAccountIds
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 6) || obj.deliveryProvider != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 6,
                serializer = String.serializer(),
                value = obj.deliveryProvider
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 7) || obj.paymentProvider != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 7,
                serializer = String.serializer(),
                value = obj.paymentProvider
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 8) || obj.brandedApp != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 8,
                serializer = BrandedAppSerializer,
                value = obj.brandedApp
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 9) || obj.beldedor != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 9,
                serializer = BeldedorSerializer,
                value = obj.beldedor
            )
        }

        // Closes the object opened by beginStructure, so every element write must come before it.
        enc.endStructure(descriptor)
    }
}
