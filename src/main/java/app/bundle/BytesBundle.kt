package app.bundle

/** Holds the callback a payload is handed to; with none set, payloads are dropped. */
class BytesBundle(var dispatch: ((Any?) -> Unit)? = null)
