/*
 * Holds one business already formatted for display and, through its three overridden map fields,
 * supplies the title, icon URL and position that LinkRecord requires.
 */
package business.ui

import app.data.config.DynamicString
import app.data.config.UiText
import app.model2.FormattedDistance
import app.model2.LinkRecord

/**
 * Distance, travelTimeMin and openingHours are nullable; every other field must be supplied.
 */
data class BusinessUiEntity(
    val id: String,
    val sid: Int,
    val merchantId: String,
    val name: String,
    val imageUrl: String,
    val distance: FormattedDistance?,
    val travelTimeMin: Int?,
    val openingHours: FormattedOpeningHours?,
    val priceLevel: UiText,
    val ratingText: DynamicString,
    val orderNow: Boolean,
    override val mapItemTitle: String,
    override val mapItemIconUrl: String,
    override val mapItemPosition: Hh.i_2
): LinkRecord {
}
