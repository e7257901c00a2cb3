package model

/** Whose data a list belongs to (the opening hours of a place). */
enum class OwnerType { Business }
