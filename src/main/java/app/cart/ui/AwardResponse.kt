package app.cart.ui

/** A row of a dish's option list: a category [Heading] or one [Option] of it. */
sealed class AwardResponse
