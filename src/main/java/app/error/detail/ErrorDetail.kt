package app.error.detail

/** What the server said about a failed request; ApiException shows its message. */
data class ErrorDetail(val message: String?)
