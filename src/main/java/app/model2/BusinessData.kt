/*
 * Bundles a Business with its settings, categories, services, promos, reviews, articles, events
 * and similar businesses into one parcelable value.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import location.LatLng2

/**
 * Only settings and locationCoordinates may be null.
 */
@Parcelize
data class BusinessData(
	val business: Business,
	val settings: BusinessSettings?,
	val categories: List<Category>,
	val services: List<BusinessService>,
	val promos: List<Promo>,
	val locationCoordinates: LatLng2?,
	val reviews: List<Review>,
	val articles: List<Article>,
	val events: List<Event>,
	val similarBusinesses: List<Business>,
	val totalReviewsSize: Int,
): Parcelable
