package cardmodels

/** A card of a pager: its title and the image shown on it. */
data class CardModel(val title: String, val imageUrl: String)
