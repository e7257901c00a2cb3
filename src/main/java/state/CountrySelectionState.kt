/*
 * Pairs a Country with whether it is the selected one.
 */
package state

import app.model2.Country

data class CountrySelectionState(
    val isSelected: Boolean,
    val country: Country
)
