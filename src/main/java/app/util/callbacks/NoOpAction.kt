package app.util.callbacks

// A no-op action.
val NoOpAction = { }
