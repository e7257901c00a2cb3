package pricing

import app.model2.Business
import app.data.config.ResourceText
import app.review2.ReviewsSubTitleUiState
import app.uistate.SocialLinkUiState
import business.details.ui.BusinessDetailsUiState
import catering.QueryResult
import com.jalbenia.tech.places.R

/** Turns the stored place into what its details screen shows. */
class PriceFormatter {
    /**
     * [signedIn] is whether a non-guest user is signed in; [currencySymbol] prints the price level
     * (a level of 2 in pounds reads "££"). A place not stored yet is shown as fetching.
     */
    fun detailsState(signedIn: Boolean, business: Business?, currencySymbol: String, presence: QueryResult): BusinessDetailsUiState {
        business ?: return BusinessDetailsUiState(menuPresenceState = presence)
        val (lat, lng) = business.latLng
        return BusinessDetailsUiState(
            businessId = business.id,
            merchantId = business.merchantId,
            name = business.name,
            rating = "%.1f".format(business.rating),
            reviewsCount = business.reviewsCount,
            priceLevel = currencySymbol.repeat(business.priceLevel.coerceAtLeast(0)),
            logo = business.logoImage,
            about = business.bio,
            address = business.address,
            addressOpenUrl = "https://www.google.com/maps/dir/?api=1&destination=$lat,$lng",
            photos = business.media.mapNotNull { it.x1290x1858?.url },
            services = business.services,
            phoneNumbers = listOf(business.phone, business.additionalPhone).filter { it.isNotBlank() },
            reviewsSubTitleUiState = ReviewsSubTitleUiState(business.rating, business.ratingSignals.toInt(), business.reviewsCount),
            socialLinks = listOf(business.website, business.facebook, business.instagram, business.youtube).filter { it.isNotBlank() } +
                // The place's outside services are one more link, opening their screen.
                listOfNotNull(SocialLinkUiState("externalServices", ResourceText(R.string.external_services_title), "", R.drawable.ic_external_service)
                    .takeIf { business.externalServices.isNotEmpty() }),
            promoOffers = business.benefitPromoOffers,
            isFetching = false,
            menuPresenceState = presence,
        )
    }
}
