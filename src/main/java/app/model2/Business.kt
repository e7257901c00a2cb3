/*
 * Holds one business's profile, ordering options, contact links, media and location as an
 * immutable value. The Parcelize plugin makes it Parcelable, so it can be passed through Android
 * Bundles or Intents between screens.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import location.LatLng2
import java.time.Instant

/**
 * Only benefitPromoOffers has a default, so every other property must be supplied at construction.
 * lastActive is the only nullable property.
 */
@Parcelize
data class Business(
	val id: String,
	val merchantId: String,
	val name: String,
	val bio: String,
	val address: String,
	val featuredImage: String,
	val logoImage: String,
	val timeZone: String,
	val rating: Double,
	val ratingSignals: Double,
	val reviewsCount: Int,
	val currencySymbol: String,
	val currencyCode: String,
	val orderFunEatIn: Boolean,
	val orderFunPickUp: Boolean,
	val orderFunDelivery: Boolean,
	val website: String,
	val facebook: String,
	val instagram: String,
	val youtube: String,
	val services: List<String>,
	val mediaLinks: List<String>,
	val latLng: LatLng2,
	val canOrder: Boolean,
	val orderingPaused: Boolean,
	val priceLevel: Int,
	val sid: Int,
	val media: List<BusinessMedia>,
	val phone: String,
	val additionalPhone: String,
	val lastActive: Instant?,
	val countryCode: String,
	val countryName: String,
	val menuType: String,
	val menuWebLink: String,
	val externalServices: ArrayList<ExternalService>,
	val benefitPromoOffers: Boolean = false,
): Parcelable
