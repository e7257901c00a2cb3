package T8

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

/**
 * Thin adapter: the short name of libphonenumber's PhoneNumberUtil (T8 = com.google.i18n.phonenumbers)
 * as the place screen calls it: e() = getInstance(), s(region, text) = parse(text, region),
 * d(number) = format(number, INTERNATIONAL).
 */
class d_2(private val util: PhoneNumberUtil) {
    fun s(region: String?, text: String): Phonenumber.PhoneNumber = util.parse(text, region)

    fun d(number: Phonenumber.PhoneNumber): String = util.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)

    companion object {
        fun e(): d_2 = d_2(PhoneNumberUtil.getInstance())
    }
}
