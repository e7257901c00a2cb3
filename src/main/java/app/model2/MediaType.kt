package app.model2

/** What a gallery item of a place is. */
enum class MediaType {
    Image,
    Article,
}
