/*
 * Converts business data between three shapes: network responses, cached database entities and
 * domain models. fromBusinessResponse turns a response into a DbBusinessEntity, and toBusiness
 * turns that entity into a Business. toBusinessDetails builds a BusinessData from one business
 * entity plus its related cached rows, calling toBusiness for both the main business and the
 * similar ones. Media are stored in the entity as a JSON array string: each item is encoded on the
 * way in and the whole array is decoded back in toBusiness. toHoursList turns diet or allergen
 * preference assets into UserPreference rows, and the object keeps no state between calls.
 */
package app.business.convert

import app.assets.serialization.AssetPreferencesDto
import app.cache.entities.ArticleEntity
import app.cache.entities.BusinessCategoryEntity
import app.cache.entities.BusinessSettingsEntity
import app.cache.entities.DbBusinessEntity
import app.cache.entities.DbBusinessServiceEntity
import app.cache.entities.DbPromoEntity
import app.cache.entities.DbReviewSizeEntity
import app.cache.entities.EventEntity
import app.cache.entities.ExternalService
import app.cache.entities.UserPreference
import app.images.resolveDefaultDescription
import dates.PriceParser
import app.review.DbReviewView
import app.perks.data.buildAssetUrl
import payment.model.toPaymentProvider
import app.util.toEvent
import app.util.toPaymentModel
import kotlinx.serialization.json.Json
import app.model2.Business
import app.model2.BusinessData
import app.model2.ExternalService as BusinessExternalService
import app.model2.BusinessMedia
import app.model2.BusinessService
import app.model2.BusinessSettings
import app.model2.Category
import app.model2.Promo
import app.model2.Article
import app.model2.PreferenceType
import network.dto.BusinessResponse
import java.time.Instant

/**
 * Has no fields, so every function builds its result only from its arguments and the helpers it
 * calls.
 */
object BusinessMapper {
    /** BusinessRepository's name of [fromBusinessResponse]. */
    fun toBusinessOwner(response: BusinessResponse): DbBusinessEntity? = fromBusinessResponse(response)


    /**
     * Maps a cached entity to the domain Business. The coordinate list must not be empty, because
     * first() throws on an empty list. Entities built by fromBusinessResponse always hold exactly
     * two coordinates, so the first becomes the pair's first value and the last its second.
     */
    fun toBusiness(business: DbBusinessEntity): Business {
        // A malformed or mismatched media string makes decoding throw. runCatching turns that into
        // null, so a bad cached row still maps, with empty media, instead of failing the whole
        // conversion.
        val mediaDecoded = runCatching {
            Json.decodeFromString<List<BusinessMedia>>(business.media)
        }.getOrNull()
        val media = mediaDecoded ?: emptyList()
        // Preview falls back from the logo to the featured image, then to one derived from the media
        val image = business.logoImage.ifEmpty {
            business.featuredImage.ifEmpty {
                // This is reached only when both the logo and the featured image are empty
                // strings. The value is then derived from the decoded media list, which may itself
                // be empty.
                resolveDefaultDescription("", media)
            }
        }
        // logoImage receives the result of the fallback chain while featuredImage keeps the stored
        // value. A business that has only a featured image therefore shows it in both fields.
        return Business(
            id = business.id,
            merchantId = business.merchant,
            name = business.name,
            bio = business.bio,
            address = business.address,
            featuredImage = business.featuredImage,
            logoImage = image,
            timeZone = business.timezone,
            rating = business.rating,
            ratingSignals = business.ratingSignals,
            reviewsCount = business.reviewsCount,
            currencySymbol = business.currencySymbol,
            currencyCode = business.currencyCode,
            orderFunEatIn = business.orderFunEatIn,
            orderFunPickUp = business.orderFunPickUp,
            orderFunDelivery = business.orderFunDelivery,
            website = business.website,
            facebook = business.facebook,
            instagram = business.instagram,
            youtube = business.youtube,
            services = business.services,
            mediaLinks = business.mediaLinks,
            latLng = Pair(
                business.locationCoordinates.first(),
                business.locationCoordinates.last()
            ),
            canOrder = business.canOrder,
            orderingPaused = business.orderingPaused,
            priceLevel = business.priceLevel,
            sid = business.sid,
            media = media,
            phone = business.phone,
            additionalPhone = business.additionalPhone,
            lastActive = business.lastActive?.let { Instant.ofEpochMilli(it) },
            countryCode = business.countryCode,
            countryName = business.countryName,
            menuType = business.menuType,
            menuWebLink = business.menuWebLink,
            externalServices = business.externalServices.mapTo(ArrayList()) {
                // A null entity id becomes an empty string; provider and link are copied
                // unchanged.
                BusinessExternalService(
                    id = it.id.orEmpty(),
                    provider = it.provider,
                    link = it.link
                )
            },
            benefitPromoOffers = business.benefitPromoOffers,
        )
    }

    /**
     * Returns null unless the response's location holds exactly two non-null coordinates. For
     * example, [12.5, null, 41.9] filters down to two values and is accepted, while [12.5] or a
     * missing location is rejected. Missing fields get defaults: empty strings, false, and -1 for
     * unknown numbers such as priceLevel, placeIndex, sid, orderCount, rating and ratingSignals.
     * reviewsCount is the exception and defaults to 0. Image paths and media links pass through
     * buildAssetUrl, even when they are empty.
     */
    fun fromBusinessResponse(response: BusinessResponse): DbBusinessEntity? {
        // Every step is null-tolerant, so a missing location or a missing coordinates array
        // produces an empty list rather than an exception.
        val coordinates = response.location?.coordinates?.toList().orEmpty().filterNotNull()
        // The size test runs on the filtered list, so null entries do not count towards the two.
        if (coordinates.size != 2) return null
        return DbBusinessEntity(
            id = response.id,
            creatorUser = response.creatorUserId.orEmpty(),
            name = response.name.orEmpty(),
            merchant = response.merchant.orEmpty(),
            shortLink = response.shortLink.orEmpty(),
            bio = response.bio.orEmpty(),
            priceLevel = response.priceLevel ?: -1,
            featuredImage = buildAssetUrl(response.featuredImage.orEmpty()),
            logoImage = buildAssetUrl(response.logoImage.orEmpty()),
            mediaLinks = response.mediaLinks.orEmpty().filterNotNull().map { buildAssetUrl(it) },
            services = response.services?.filterNotNull().orEmpty(),
            locationCoordinates = coordinates.filterNotNull(),
            menuSettingShowPhoto = response.menuSettings?.showPhoto ?: false,
            menuSettingPriceType = response.menuSettings?.priceType ?: "",
            menuSettingDiscountPercentage = response.menuSettings?.discountPercentage ?: -1,
            categories = (response.categories ?: emptyList()).filterNotNull(),
            timezone = response.timeZone.orEmpty(),
            locationType = response.location?.type.orEmpty(),
            address = response.address.orEmpty(),
            placeIndex = response.placeIndex ?: -1,
            website = response.website.orEmpty(),
            phone = response.phone.orEmpty(),
            additionalPhone = response.additionalPhone.orEmpty(),
            enabledSmsIntegration = response.enabledSMSIntegration ?: false,
            chatLink = response.chatLink.orEmpty(),
            instagram = response.social?.instagram.orEmpty(),
            facebook = response.social?.facebook.orEmpty(),
            youtube = response.social?.youtube.orEmpty(),
            stripeRegion = response.stripeRegion.orEmpty(),
            currencyCode = response.currencyCode.orEmpty(),
            currencySymbol = response.currencySymbol.orEmpty(),
            rating = response.rating ?: -1.0,
            ratingSignals = response.ratingSignals ?: -1.0,
            menuType = response.menuType.orEmpty(),
            benefitCashlessPayments = response.benefits?.cashlessPayments ?: false,
            benefitPromoOffers = response.benefits?.promoOffers ?: false,
            orderFunEatIn = response.orderFunctions?.eatIn ?: false,
            orderFunPickUp = response.orderFunctions?.pickUp ?: false,
            orderFunDelivery = response.orderFunctions?.delivery ?: false,
            orderCount = response.orderCount ?: -1,
            approved = response.approved ?: false,
            premium = response.premium ?: false,
            partner = response.partner ?: false,
            enabled = response.enabled ?: false,
            createdAt = response.createdAt.orEmpty(),
            updatedAt = response.updatedAt.orEmpty(),
            sid = response.sid ?: -1,
            orderingPaused = response.orderingPaused ?: false,
            canOrder = response.canOrder ?: false,
            media = "[" +
                response.media?.let { list ->
                    list.joinToString {
                        // Each media item is encoded on its own and the results are joined with
                        // joinToString's default ", " separator, then wrapped in brackets. This
                        // gives a JSON array string that toBusiness can decode; two items become
                        // "[{…}, {…}]". Null media leave nothing between the brackets, so the
                        // entity stores "[]", an empty array.
                        Json.encodeToString(it)
                    }
                }.orEmpty() +
                "]",
            reviewsCount = response.reviewsCount ?: 0,
            lastActive = response.lastActive?.let {
                // Instant.parse accepts only an ISO-8601 instant that carries its offset, such as
                // a trailing Z. An unparseable value is stored as null instead of aborting the
                // mapping.
                runCatching { Instant.parse(it).toEpochMilli() }.getOrNull()
            },
            countryCode = response.structuredAddress?.countryCode.orEmpty(),
            countryName = response.structuredAddress?.country.orEmpty(),
            benefitPreOrder = response.benefits?.preOrder == true,
            externalServices = response.externalServices?.mapNotNull {
                // Entries without a link or a provider are skipped. A missing id is kept as an
                // empty string.
                if (it.link == null || it.provider == null) return@mapNotNull null
                // After the null check above, provider and link are smart-cast to non-null values.
                ExternalService(
                    id = it.id.orEmpty(),
                    provider = it.provider,
                    link = it.link,
                )
            }.orEmpty(),
            pdfMenuUrl = response.pdfMenuUrl.orEmpty(),
            menuWebLink = response.menuWebLink.orEmpty(),
        )
    }

    /**
     * Builds the full detail model from cached rows that were loaded separately. Most related
     * lists map one-to-one, but null category entries are dropped. The coordinate pair uses the
     * same first/last rule as toBusiness, so the same rule holds: the list must not be empty. A
     * missing settings row gives null settings, and a missing size row gives totalReviewsSize 0.
     */
    fun toBusinessDetails(
        business: DbBusinessEntity,
        businessSettings: BusinessSettingsEntity?,
        categories: List<BusinessCategoryEntity?>,
        services: List<DbBusinessServiceEntity>,
        promos: List<DbPromoEntity>,
        reviews: List<DbReviewView>,
        articles: List<ArticleEntity>,
        events: List<EventEntity>,
        similar: List<DbBusinessEntity>,
        size: DbReviewSizeEntity?,
    ): BusinessData {
        return BusinessData(
            business = toBusiness(business),
            settings = businessSettings?.let {
              // A null list of global cashback perk ids becomes an empty list, and the stored
              // payment provider value is converted with toPaymentProvider.
              BusinessSettings(
                  currencyCode = it.currencyCode,
                  deliveryRadiusKms = it.deliveryRadiusKms,
                  stripeRegion = it.stripeRegion,
                  globalCashbackPerkIds = it.globalCashbackPerkIds.orEmpty(),
                  globalCashbackPercentage = it.globalCashbackPercentage,
                  paymentProvider = it.paymentProvider.toPaymentProvider(),
              )
            },
            categories = categories.mapNotNull {
               if (it == null) return@mapNotNull null
                // The cached createdAt and updatedAt values are read as epoch milliseconds when
                // they become Instants.
                Category(
                    id = it.id,
                    name = it.name,
                    translationKey = it.translationKey,
                    blacklistedLocales = it.blacklistedLocales.orEmpty(),
                    whitelistedLocales = it.whitelistedLocales.orEmpty(),
                    imageUrl = it.imageUrl,
                    emoji = it.emoji,
                    createdAt = Instant.ofEpochMilli(it.createdAt),
                    updatedAt = Instant.ofEpochMilli(it.updatedAt),
                    v = it.v,
                )
            },
            services = services.map {
                BusinessService(
                    id = it.id,
                    name = it.name,
                    emoji = it.emoji,
                    isDietary = it.isDietary,
                )
            },
            promos = promos.map {
                // Each daysOfWeek element is converted with toString, so the domain Promo holds
                // the days as strings.
                Promo(
                    id = it.id,
                    businessId = it.businessId,
                    emojiPrize = it.emojiPrize,
                    category = it.category,
                    goalCount = it.goalCount,
                    bonusProduct = it.bonusProduct,
                    bonusQuantity = it.bonusQuantity,
                    status = it.status,
                    code = it.code,
                    used = it.used,
                    discount = it.discount,
                    displayed = it.displayed,
                    periodFixed = it.periodFixed,
                    daysOfWeek = it.daysOfWeek.map { day -> day.toString() },
                )
            },
            locationCoordinates = Pair(
                business.locationCoordinates.first(),
                business.locationCoordinates.last()
            ),
            reviews = reviews.map {
               it.toPaymentModel()
            },
            articles = articles.map {
                // Articles keep a null createdAt whenever the stored date cannot be turned into a
                // value.
                Article(
                    id = it.id,
                    businessId = it.businessId,
                    title = it.title,
                    description = it.description,
                    mediaLinks = it.mediaLinks.orEmpty(),
                    hidden = it.hidden,
                    createdAt = runCatching {
                        // An empty date string skips parsing and yields null directly.
                        if (it.createdAt.isEmpty()) return@runCatching null
                        // Any exception thrown by PriceParser.parse is caught by the enclosing
                        // runCatching, so one bad date leaves only that article's createdAt null.
                        PriceParser.parse(it.createdAt)
                    }.getOrNull(),
                )
            },
            events = events.map { it.toEvent() },
            similarBusinesses = similar.map { toBusiness(it) },
            totalReviewsSize = size?.size ?: 0,
        )
    }

    /**
     * Only Diets and Allergens produce rows; every other PreferenceType yields an empty list. Each
     * row keeps the asset's order value and takes its type from the branch that built it. A null
     * emoji or localPath becomes an empty string.
     */
    fun toHoursList(
        type: PreferenceType,
        preferences: AssetPreferencesDto,
    ): List<UserPreference> = when(type) {
        // The diets list is mapped in its given order, with no sorting or filtering.
        PreferenceType.Diets -> preferences.diets.map {
           UserPreference(
               id = it.id,
               name = it.name,
               type = PreferenceType.Diets,
               order = it.order,
               emoji = it.emoji.orEmpty(),
               localPath = it.localPath.orEmpty(),
           )
        }
        // Mirrors the Diets branch for allergens, differing only in the source list and the type
        // it assigns.
        PreferenceType.Allergens -> preferences.allergens.map {
            UserPreference(
                id = it.id,
                name = it.name,
                type = PreferenceType.Allergens,
                order = it.order,
                emoji = it.emoji.orEmpty(),
                localPath = it.localPath.orEmpty(),
            )
        }
        else -> emptyList()
    }
}
