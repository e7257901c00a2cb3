package app.country

import app.model2.Country

/**
 * The country lookup the personal settings read a stored country code through
 * (state.PersonalSettingsCollector, app.flowmodel.RegionCodeEmitter); phone.PhoneCountries is it.
 */
interface CountryRepository {
    /** The country of an ISO code such as "GB", or null when none is known. */
    fun getCountryByCode(code: String): Country?
}
