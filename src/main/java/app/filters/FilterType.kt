package app.filters

/**
 * The kinds of filter a user can set on a list of places.
 */
enum class FilterType {
    OpenNow,
    Categories,
    Dietary,
    Prices,
    Services,
}
