package app.cache.places

/** The one empty record that EmptyProvider hands out. */
object MediaRecord
