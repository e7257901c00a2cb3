package phone

import app.model2.Country
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Currency
import java.util.Locale

/** The phone form's country lookups. */
class PhoneCountryService(val countryRepository: PhoneCountries)

/**
 * The countries a phone number can belong to, from libphonenumber's region table (dial codes)
 * and the platform's locale data (names, currencies); the flag emoji is made of the code's
 * regional indicator letters.
 */
class PhoneCountries(private val phoneNumbers: PhoneNumberUtil = PhoneNumberUtil.getInstance()) : app.country.CountryRepository {
    override fun getCountryByCode(code: String): Country? = getByCode(code)

    /** The country of an ISO code such as "GB", or null when libphonenumber knows no such region. */
    fun getByCode(code: String): Country? {
        val dial = phoneNumbers.getCountryCodeForRegion(code)
        if (dial == 0) return null
        val locale = Locale("", code)
        val currency = runCatching { Currency.getInstance(locale).currencyCode }.getOrDefault("")
        val emoji = code.uppercase().map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
        return Country(code, locale.getDisplayCountry(Locale.ENGLISH), "+$dial", emoji, currency)
    }

    /** Every country with a phone region, by name. */
    fun all(): List<Country> = phoneNumbers.supportedRegions.mapNotNull(::getByCode).sortedBy { it.name }

    /** The main country of a dial code such as "+44", or null when the code is unknown. */
    fun getByDialCode(dialCode: String): Country? {
        val region = phoneNumbers.getRegionCodeForCountryCode(dialCode.removePrefix("+").toIntOrNull() ?: return null)
        return if (region == PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY || region == "ZZ") null else getByCode(region)
    }
}
