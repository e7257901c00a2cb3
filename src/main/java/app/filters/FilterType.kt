package app.filters

/** The kind of a place filter; the DAOs store it by name and map it by this order. */
enum class FilterType { OpenNow, Categories, Dietary, Prices, Services, MatchingQuery }
