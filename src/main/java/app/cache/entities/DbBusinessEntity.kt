package app.cache.entities

/**
 * The lists are never null (the DAO decodes a missing list as empty), and locationCoordinates has
 * no fixed length here. createdAt and updatedAt are strings, unlike the Long timestamps in
 * DbBusinessServiceEntity. The generated equals compares every field, and lists by content.
 */
data class DbBusinessEntity(
    @JvmField
    val id: String,
    @JvmField
    val creatorUser: String,
    @JvmField
    val name: String,
    @JvmField
    val merchant: String,
    @JvmField
    val shortLink: String,
    @JvmField
    val categories: List<String>,
    @JvmField
    val bio: String,
    @JvmField
    val priceLevel: Int,
    @JvmField
    val featuredImage: String,
    @JvmField
    val logoImage: String,
    @JvmField
    val mediaLinks: List<String>,
    @JvmField
    val services: List<String>,
    @JvmField
    val menuSettingShowPhoto: Boolean,
    @JvmField
    val menuSettingPriceType: String,
    @JvmField
    val menuSettingDiscountPercentage: Int,
    @JvmField
    val timezone: String,
    @JvmField
    val locationType: String,
    @JvmField
    val locationCoordinates: List<Double>,
    @JvmField
    val address: String,
    @JvmField
    val placeIndex: Int,
    @JvmField
    val website: String,
    @JvmField
    val phone: String,
    @JvmField
    val additionalPhone: String,
    @JvmField
    val enabledSmsIntegration: Boolean,
    @JvmField
    val chatLink: String,
    @JvmField
    val instagram: String,
    @JvmField
    val facebook: String,
    @JvmField
    val youtube: String,
    @JvmField
    val stripeRegion: String,
    @JvmField
    val currencyCode: String,
    @JvmField
    val currencySymbol: String,
    @JvmField
    val rating: Double,
    @JvmField
    val ratingSignals: Double,
    @JvmField
    val menuType: String,
    @JvmField
    val menuWebLink: String,
    @JvmField
    val pdfMenuUrl: String,
    @JvmField
    val benefitPromoOffers: Boolean,
    @JvmField
    val benefitCashlessPayments: Boolean,
    @JvmField
    val benefitPreOrder: Boolean,
    @JvmField
    val orderFunEatIn: Boolean,
    @JvmField
    val orderFunPickUp: Boolean,
    @JvmField
    val orderFunDelivery: Boolean,
    @JvmField
    val orderCount: Int,
    @JvmField
    val approved: Boolean,
    @JvmField
    val premium: Boolean,
    @JvmField
    val partner: Boolean,
    @JvmField
    val enabled: Boolean,
    @JvmField
    val createdAt: String,
    @JvmField
    val updatedAt: String,
    @JvmField
    val sid: Int,
    @JvmField
    val orderingPaused: Boolean,
    @JvmField
    val canOrder: Boolean,
    @JvmField
    val media: String,
    @JvmField
    val reviewsCount: Int,
    @JvmField
    val lastActive: Long?,
    @JvmField
    val countryCode: String,
    @JvmField
    val countryName: String,
    @JvmField
    val externalServices: List<ExternalService>
)
