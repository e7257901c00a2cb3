/*
 * Builds a CountryItem for a country selection. It is marked selected when the country code equals
 * the initial state's countryCode, and its arrow follows enabled.
 */
package app.selmenix

import state.CountrySelectionState
import state.MarketingCommunicationState

class MarketingCommunicationsStateMapper(
    private val initial: MarketingCommunicationState,
    private val enabled: Boolean
) {
    suspend fun map(countrySelection: CountrySelectionState): CountryItem {
        val country = countrySelection.country
        return CountryItem(
            country = country,
            isSelected = country.code == initial.countryCode,
            showArrow = enabled
        )
    }
}
