package app.places.ui2

/** A no-op callback. */
val NoOpCallback: () -> Unit = {}
