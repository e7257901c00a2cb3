package money

import java.text.NumberFormat
import java.util.Locale

/** A currency number format of [locale] (the order screen's name for currencyNumberFormat). */
fun createNumberFormat(locale: Locale, grouping: Boolean, minFraction: Int, maxFraction: Int): NumberFormat =
    currencyNumberFormat(locale, grouping, minFraction, maxFraction)

/** [amount] in minor units of [currencyCode] in major units, with the currency set on [format]. */
fun applyCurrency(currencyCode: String, format: NumberFormat, amount: Double, divisor: Double): Double =
    toMajorUnits(currencyCode, format, amount, divisor)
