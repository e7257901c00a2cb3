package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Registered after HeaderInterceptor, so it sees each request with its headers set. It hands the
 * reply back as it came; error replies are read later by ErrorBodyParser.
 */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
