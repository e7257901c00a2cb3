package pricing

import money.PriceText

/** [amount] in minor units of [currencyCode], as "£12.50"; empty without a currency. */
fun formatPrice(amount: Int, currencyCode: String): String = PriceText.formatPrice(amount, currencyCode)
