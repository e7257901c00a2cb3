package app.util

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** Price formatting of the order list: a currency format, and the amount in minor units turned into major units. */
object PriceFormatting {
    fun numberFormat(locale: Locale, grouping: Boolean, minFractionDigits: Int, maxFractionDigits: Int): NumberFormat =
        NumberFormat.getCurrencyInstance(locale).apply {
            isGroupingUsed = grouping
            minimumFractionDigits = minFractionDigits
            maximumFractionDigits = maxFractionDigits
        }

    /** Sets the format's currency (an unknown code keeps the locale's) and returns amount / divisor. */
    fun applyCurrency(currencyCode: String, format: NumberFormat, amount: Double, divisor: Double): Double {
        runCatching { format.currency = Currency.getInstance(currencyCode) }
        return amount / divisor
    }
}
