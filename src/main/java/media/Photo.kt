package media

/** One photo of an article or event, by its address. */
data class Photo(val url: String)
