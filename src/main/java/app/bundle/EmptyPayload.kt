package app.bundle

/** The payload that carries no data. */
object EmptyPayload
