package app.filters

/**
 * The screen a list of places belongs to. Filters, sort choices and cached pages are stored per
 * feature; the DAOs write each one under its name.
 */
enum class FeatureType {
    Nearby,
    HomeNearby,
    ClickCollect,
    Delivery,
    EatIn,
}
