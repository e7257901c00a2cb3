package currency

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** Formats amounts in minor units (pence, cents) in a currency: 360 in GBP is "£3.60". */
class CurrencyFormat(val currencyCode: String) {
    fun format(amount: Int): String {
        val currency = runCatching { Currency.getInstance(currencyCode) }.getOrNull()
            ?: return String.format(Locale.US, "%.2f", amount / 100.0)
        return NumberFormat.getCurrencyInstance(Locale.UK).apply { this.currency = currency }
            .format(amount / Math.pow(10.0, currency.defaultFractionDigits.coerceAtLeast(0).toDouble()))
    }

    companion object {
        /** No currency known yet: plain numbers. */
        val DEFAULT = CurrencyFormat("")
    }
}
