package app.cart.ui

/** How an option is chosen: a check box, one radio of its category, or an amount (plus/minus). */
enum class ParsedTag { Check, Radio, Amount }
