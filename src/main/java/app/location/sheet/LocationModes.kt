package app.location.sheet

import kotlinx.parcelize.Parcelize

/**
 * The pane opened to search an address.
 */
typealias SearchLocationMode = SearchAction

/**
 * The pane opened to add an address: search first, then the update-address form.
 */
typealias EditLocationMode = AddAction

/**
 * The pane opened on a position given as "lat,lng"; its address is looked up first.
 */
@Parcelize
data class CoordinatesLocationMode(val coordinates: String) : LocationAction
