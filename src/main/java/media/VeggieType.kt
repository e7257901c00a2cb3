package media

/** A dish's vegetarian kind as the food list's chip shows it (No: no chip); the stored Vegetarianism, entry for entry. */
enum class VeggieType { No, Vegetarian, Vegan }
