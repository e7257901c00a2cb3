package app.places.model

/**
 * A row of the places lists; [id] keys it in the lazy list, so a row keeps its state when the
 * list reorders.
 */
data class PlaceItem(val id: String)
