package app.network

/**
 * Fetches the current session token for HeaderInterceptor; ServiceProvider hands it the
 * CacheStore's fetch.
 */
class ConfigFetchSuspendLambda(private val fetch: suspend () -> Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = fetch()
}
