package app.location

/**
 * Generic error.
 */
data class General(
    val throwable: Throwable,
) : LocationError {

}
