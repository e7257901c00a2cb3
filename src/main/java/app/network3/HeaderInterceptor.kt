/*
 * Adds headers to each outgoing request: a user agent, an API version chosen from the URL path
 * unless the request already sets one, a Bearer authorization when a token exists, and a branded
 * app id for variants other than PlacesApp. The token is fetched by blocking the calling thread on
 * the suspend auth provider through HeaderInterceptorLambda.
 */
package app.network3

import app.branding.AppVariant
import app.config.AppConfig
import app.config.appVariant
import app.branding.type
import app.network.ConfigFetchSuspendLambda
import app.network.ServiceProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import kotlin.coroutines.EmptyCoroutineContext

class HeaderInterceptor(val userAgentProvider: ServiceProvider, val authProvider: ConfigFetchSuspendLambda) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = runBlocking(EmptyCoroutineContext, HeaderInterceptorLambda(this)) as String
        val request = chain.request()
        val builder = request.newBuilder()
        builder.addHeader("User-Agent", userAgentProvider.invoke() as String)
        val headers = request.headers
        if (headers["x-api-version"] == null) {
            val segments = request.url.pathSegments
            val lastSegment = segments.lastOrNull()
            // Endpoints below are served by API version 2, everything else by version 1
            var version = 1
            // Examples: /business/42 gives 2, /business/find gives 1, /auth/google gives 2,
            // /order/7/items gives 2, but the two-segment /order/7 gives 1.
            if (segments.size == 2) {
                if (segments.first() == "business") {
                    if (lastSegment != "find" && lastSegment != "categories" && lastSegment != "services") {
                        version = 2
                    }
                } else if (segments.first() == "auth" && lastSegment == "google" || segments.first() == "menu") {
                    version = 2
                }
            } else if (segments.first() == "order") {
                version = 2
            }
            builder.addHeader("x-api-version", version.toString())
        }
        // An empty token adds no Authorization header, and any header the request already carries
        // passes through unchanged.
        if (token.length > 0) {
            val existing = headers["Authorization"]
            if (existing == null) {
                builder.addHeader("Authorization", "Bearer $token")
            } else {
                // A value set by the request itself gets the Bearer scheme prefixed
                builder.header("Authorization", "Bearer $existing")
            }
        }
        if (AppConfig.appVariant !== AppVariant.PlacesApp) {
            builder.addHeader("x-branded-app-id", AppConfig.appVariant.type)
        }
        return chain.proceed(builder.build())
    }
}
