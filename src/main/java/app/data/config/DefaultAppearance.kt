package app.data.config

/** The plain look of an action row (not shown as an error). */
object DefaultAppearance
