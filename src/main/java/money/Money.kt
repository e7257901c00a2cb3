package money

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** A currency format of [locale] with the given fraction digits (grouping on or off). */
fun currencyNumberFormat(locale: Locale, grouping: Boolean, minFraction: Int, maxFraction: Int): NumberFormat =
    NumberFormat.getCurrencyInstance(locale).apply {
        isGroupingUsed = grouping
        minimumFractionDigits = minFraction
        maximumFractionDigits = maxFraction
    }

/** Sets [format] to [currencyCode] and gives [amount] (minor units) in major units ([divisor] minor units each). */
fun toMajorUnits(currencyCode: String, format: NumberFormat, amount: Double, divisor: Double): Double {
    runCatching { Currency.getInstance(currencyCode) }.getOrNull()?.let { format.currency = it }
    return amount / divisor
}

/** Price texts of the checkout summary. */
object PriceText {
    /** [amount] in minor units of [currencyCode], as "£12.50"; empty without a currency. */
    fun formatPrice(amount: Int, currencyCode: String): String =
        if (currencyCode.isEmpty()) "" else ordersdata.formatPrice(amount, currencyCode)
}
