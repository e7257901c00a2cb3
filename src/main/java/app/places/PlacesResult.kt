package app.places

/** The outcome of a places request; FlowMapper (mode 11) tells success apart. */
sealed interface PlacesResult

object PlacesSuccess : PlacesResult
