/*
 * Describes one business as decoded from JSON with kotlinx.serialization. Only id is required.
 * Every other property defaults to null, so a payload that omits it still decodes, and callers
 * must treat each value as possibly absent. Nested parts such as working hours, location, benefits
 * and order functions decode through their own response types, while media reuses a model type
 * directly.
 */
package network.dto

import kotlinx.serialization.Serializable
import app.model2.BusinessMedia

/**
 * Decoding fails when id is missing or null, since it has no default and is not nullable. Lists
 * like categories, mediaLinks and services declare nullable elements, so they may be null as a
 * whole or contain null entries.
 */
@Serializable
data class BusinessResponse(
    val id: String,
    val creatorUserId: String? = null,
    val name: String? = null,
    val merchant: String? = null,
    val shortLink: String? = null,
    val categories: List<String?>? = null,
    val bio: String? = null,
    val priceLevel: Int? = null,
    val featuredImage: String? = null,
    val logoImage: String? = null,
    val mediaLinks: List<String?>? = null,
    val services: List<String?>? = null,
    val workingHours: List<BusinessWorkingHourResponse>? = null,
    val menuSettings: BusinessMenuSettingsResponse? = null,
    val timeZone: String? = null,
    val location: BusinessLocationResponse? = null,
    val address: String? = null,
    val structuredAddress: StructuredAddressResponse? = null,
    val placeIndex: Int? = null,
    val website: String? = null,
    val phone: String? = null,
    val additionalPhone: String? = null,
    val enabledSMSIntegration: Boolean? = null,
    val chatLink: String? = null,
    val social: BusinessSocialResponse? = null,
    val stripeRegion: String? = null,
    val currencyCode: String? = null,
    val currencySymbol: String? = null,
    val rating: Double? = null,
    val ratingSignals: Double? = null,
    val menuType: String? = null,
    val menuWebLink: String? = null,
    val pdfMenuUrl: String? = null,
    val benefits: BusinessBenefitResponse? = null,
    val orderFunctions: BusinessOrderFunctionsResponse? = null,
    val orderCount: Int? = null,
    val approved: Boolean? = null,
    val premium: Boolean? = null,
    val partner: Boolean? = null,
    val enabled: Boolean? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val sid: Int? = null,
    val distance: Double? = null,
    val orderingPaused: Boolean? = null,
    val canOrder: Boolean? = null,
    val reviewsCount: Int? = null,
    val media: List<BusinessMedia>? = null,
    val lastActive: String? = null,
    val externalServices: List<BusinessExternalServicesResponse>? = null
)
