package app.util

import java.text.NumberFormat
import java.util.Locale
import money.currencyNumberFormat
import money.toMajorUnits

/** Price formatting of the order list, under the names FlowMapper calls: the checkout's money functions. */
object PriceFormatting {
    fun numberFormat(locale: Locale, grouping: Boolean, minFractionDigits: Int, maxFractionDigits: Int): NumberFormat =
        currencyNumberFormat(locale, grouping, minFractionDigits, maxFractionDigits)

    /** Sets the format's currency (an unknown code keeps the locale's) and returns amount / divisor. */
    fun applyCurrency(currencyCode: String, format: NumberFormat, amount: Double, divisor: Double): Double =
        toMajorUnits(currencyCode, format, amount, divisor)
}
