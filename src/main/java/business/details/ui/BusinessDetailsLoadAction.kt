package business.details.ui

import catering.QueryResult
import com.jalbenia.tech.business.details.BusinessDetailsViewModel
import currency.isSaudiArabia
import app.model2.BusinessData
import kotlinx.coroutines.flow.first
import mapping.toUiState
import review.ReviewStats
import sorting.IndexedComparator
import app.data.config.ResourceText
import typedata.resolveTypeData
import app.uistate.SimilarPlaceUiState
import app.uistate.SocialLinkUiState

suspend fun BusinessDetailsLoadAction(
    model: BusinessDetailsViewModel,
    details: BusinessData?,
    repository: Hh.n_2,
    isFromCache: Boolean,
    result: QueryResult?
): BusinessDetailsUiState {
    val settings = model.locationRepository.observeLocation().first()
    val jsonValue = settings.coordinates
    val previewImageName = model.getCurrentBusiness().id
    val value = model.availabilityState.value
    var street = value?.business?.title
    if (street == null) {
        street = model.getCurrentBusiness().title
    }
    
    val phone = details?.business?.name ?: ""
    val url = details?.business?.address ?: ""
    val distance = details?.business?.rating
    val distKm = if (distance == null || distance <= 0.0) "" else distance.toString()
    val latlng = details?.business?.area ?: ""
    val loc = details?.business?.location
    val distMap = if (loc != null) {
        "http://maps.google.com/maps?q=loc:${loc.first},${loc.second} (${details?.business?.name})"
    } else ""
    
    val priceValue = details?.business?.priceLevel ?: 0
    val priceSymbols = details?.business?.let { business ->
        val sb = StringBuilder()
        repeat(business.priceSymbolCount) {
            if (isSaudiArabia(business)) sb.append("$") else sb.append(business.currencySymbol)
        }
        sb.toString()
    } ?: ""

    val businessName = details?.business?.description ?: ""
    val categories = details?.categories?.firstOrNull()?.name ?: ""
    
    // Cuisine types from business info
    val cuisineTypes = (details?.business?.cuisines?.mapNotNull { it.type?.name } ?: emptyList())
        .ifEmpty { listOf(details?.business?.businessType ?: "") }

    val businessId = model.viewState.value.name
    val branchKey = model.viewState.value.description

    val typeData = resolveTypeData(repository)
    val priceInfo = model.resolveCost(jsonValue, details)

    val mappedRequests = (details?.reviews ?: emptyList())
        .sortedWith(IndexedComparator(21))
        .map { it.toUiState() }
        .take(5)
    val sortedGallery = (details?.categories ?: emptyList())
        .sortedWith(IndexedComparator(3))
        .map { "${it.icon} ${it.name}" }
    val openDays = (details?.workingDays ?: emptyList()).mapNotNull { 
        if (it.isClosed) null else "${it.day} ${it.hours}"
    }
    val closedDays = (details?.workingDays ?: emptyList()).sortedWith(IndexedComparator(4)).mapNotNull { 
        if (it.isClosed) "${it.day} ${it.hours}" else null
    }

    val WhatsAppLinkUiStateList = ArrayList<Nothing>(0)

    val WhatsAppLinkUiStateListPart2 = ArrayList<Nothing>(0)

    val socialLinks = if (details == null) {
            emptyList()
        } else {
            buildList {
                val business = details.business

                if (business.linkType == "link" && business.externalServices.isNotEmpty()) {
                    add(
                        SocialLinkUiState(
                            id = "externalServices",
                            text = ResourceText(2131951710, arrayOf()),
                            link = "",
                            iconResId = 2131231067
                        )
                    )
                }

                business.youtube.let { url -> 
                    if (url.isNotEmpty()) {
                        add(
                            SocialLinkUiState(
                                id = "youtube",
                                text = ResourceText(2131951714, arrayOf()),
                                link = url,
                                iconResId = 2131231615
                            )
                        )
                    }
                }
                
                business.instagram.let { url -> 
                    if (url.isNotEmpty()) {
                        add(
                            SocialLinkUiState(
                                id = "instagram",
                                text = ResourceText(2131951712, arrayOf()),
                                link = url,
                                iconResId = 2131231195
                            )
                        )
                    }
                }
                
                business.website.let { url -> 
                    if (url.isNotEmpty()) {
                        add(
                            SocialLinkUiState(
                                id = "website",
                                text = ResourceText(2131951713, arrayOf()),
                                link = url,
                                iconResId = 2131231196
                            )
                        )
                    }
                }
                
                business.facebook.let { url -> 
                    if (url.isNotEmpty()) {
                        add(
                            SocialLinkUiState(
                                id = "facebook",
                                text = ResourceText(2131951711, arrayOf()),
                                link = url,
                                iconResId = 2131231194
                            )
                        )
                    }
                }
            }
        }

    val stats = if (details == null) {
            ReviewStats(0.0, 0, 0)
        } else {
            val business = details.business
            ReviewStats(
                avgRating = business.rating,
                totalReviews = details.reviewCount,
                ratingCount = business.ratingCount.toInt().coerceAtLeast(0)
            )
        }

    val similarPosts = details?.similarBusinesses?.map {
        SimilarPlaceUiState(it.businessType, it.name, it.rating)
    } ?: emptyList()

    val tags = details?.business?.let { business ->
        buildList {
            if (business.offersDelivery) add(ResourceText(2131951692, arrayOf()))
            if (business.offersPickup) add(ResourceText(2131951690, arrayOf()))
            if (business.offersDineIn) add(ResourceText(2131951691, arrayOf()))
        }
    } ?: emptyList()

    val normalizedPhones = details?.business?.let { business ->
        buildList {
            if (business.phone.isNotEmpty()) {
                add(model.normalizePhone(business.phone))
            }
            if (business.secondaryPhone.isNotEmpty() && !contains(model.normalizePhone(business.secondaryPhone))) {
                add(model.normalizePhone(business.secondaryPhone))
            }
        }
    } ?: emptyList()

    val socialLinkUiState = details?.business?.let { business ->
        if (business.linkType == "link") {
            val url = business.linkUrl
            WebLink(url)
        } else NoWebLink
    } ?: NoWebLink

    return BusinessDetailsUiState(
        previewImageName,
        street,
        phone,
        distKm,
        priceValue,
        priceSymbols,
        priceInfo,
        categories,
        businessName,
        url,
        latlng,
        distMap,
        cuisineTypes,
        sortedGallery,
        openDays,
        closedDays,
        typeData,
        mappedRequests,
        normalizedPhones,
        stats,
        WhatsAppLinkUiStateList,
        WhatsAppLinkUiStateListPart2,
        socialLinks,
        similarPosts,
        isFromCache,
        tags,
        socialLinkUiState,
        result
    )
}
