package app.filters

/** Which list of places a filter, sort option or paging key belongs to (stored by name). */
enum class FeatureType { Nearby, HomeNearby, ClickCollect, Delivery, EatIn, Map }
