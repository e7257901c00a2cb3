package app.model2

/** What an opening-hours row belongs to: a place, a menu or a menu category. */
enum class AvailabilityType { Business, Menu, Category }
