/*
 * Wraps a Country in a selection state, marked selected only when its code exactly equals the
 * constructor's countryCode.
 */
package state

import app.model2.Country

class CountrySelectionMapper(private val countryCode: String) {
    fun map(country: Country): CountrySelectionState {
        return CountrySelectionState(
            country.code == countryCode,
            country
        )
    }
}
