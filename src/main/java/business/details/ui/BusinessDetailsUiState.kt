package business.details.ui

import app.data.config.DynamicString
import app.data.config.UiText
import app.places.OpeningHoursWidgetUiState
import app.review2.ReviewsSubTitleUiState
import catering.DefaultQueryResult
import catering.QueryResult

// UI state of the business details screen

data class BusinessDetailsUiState(
    val businessId: String = "",
    val merchantId: String = "",
    val name: String = "",
    val rating: String = "0",
    val reviewsCount: Int = 0,
    val priceLevel: String = "",
    val distance: UiText = DynamicString(""),
    val category: String = "",
    val logo: String = "",
    val about: String = "",
    val address: String = "",
    val addressOpenUrl: String = "",
    val photos: List<Any> = emptyList(),
    val categories: List<Any> = emptyList(),
    val services: List<Any> = emptyList(),
    val dietary: List<Any> = emptyList(),
    val promos: List<Any> = emptyList(),
    val openingHoursState: OpeningHoursWidgetUiState = OpeningHoursWidgetUiState(),
    val reviews: List<Any> = emptyList(),
    val phoneNumbers: List<Any> = emptyList(),
    val reviewsSubTitleUiState: ReviewsSubTitleUiState = ReviewsSubTitleUiState(0.0, 0, 0),
    val articles: List<Any> = emptyList(),
    val events: List<Any> = emptyList(),
    val socialLinks: List<Any> = emptyList(),
    val similarPlaces: List<Any> = emptyList(),
    val isFetching: Boolean = true,
    val menuText: List<Any> = emptyList(),
    val menuButtonClickState: DateRecord = CodedRecord,
    val menuPresenceState: QueryResult = DefaultQueryResult,
    /** Whether the place offers promotions (its offers screen). */
    val promoOffers: Boolean = false,
)
