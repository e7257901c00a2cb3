/*
 * Builds network services on demand, choosing what to return by kind. Kinds 0 and 2 create the
 * BusinessApi and MainApi interfaces from a shared lazy Retrofit, kind 1 yields the auth token,
 * and any other kind builds that Retrofit. The builder path sets up an OkHttp client with a disk
 * cache, timeouts, and header and response interceptors, plus a JSON converter and a Result call
 * adapter. The header interceptor receives a kind-1 provider so that it can read the token itself.
 */
package app.network

import app.flow.resume.CacheStore
import app.network3.HeaderInterceptor
import app.network.interceptor.ResponseInterceptor
import app.network2.ResultCallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class ServiceProvider(
    private val context: CacheDirectories,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> (context.lazyRetrofit.value as Retrofit).create(BusinessApi::class.java)
            1 -> context.config.authToken.value
            2 -> (context.lazyRetrofit.value as Retrofit).create(MainApi::class.java)
            else -> {
                val builder = Retrofit.Builder()
                // Forces the environment lazy to initialize before the base URL is chosen.
                context.config.environment.initialize()
                builder.apply {
                    // A system property, when set, overrides the default base URL.
                    baseUrl(System.getProperty("places.api.url") ?: "https://api.service.example")
                    // OkHttp is told not to retry failed connections.
                    val okHttpClient = OkHttpClient.Builder()
                        .cache(Ci.g_2(context.cacheDir))
                        .connectTimeout(context.config.connectTimeout)
                        .readTimeout(context.config.readTimeout)
                        .writeTimeout(context.config.writeTimeout)
                        .addInterceptor(
                            HeaderInterceptor(
                                ServiceProvider(context, 1),
                                ConfigFetchSuspendLambda { context.config.fetchResult() }
                            )
                        )
                        .addInterceptor(
                            ResponseInterceptor()
                        )
                        .retryOnConnectionFailure(false)
                        .build()
                    client(okHttpClient)
                    val value = "application/json".toMediaType()
                    addConverterFactory(
                        context.json.asConverterFactory(
                            value
                        )
                    )
                    addCallAdapterFactory(
                        ResultCallAdapterFactory()
                    )
                }
                builder.build()
            }
        }
    }
}

// The settings that ServiceProvider reads, under the names it reads them by: the HTTP cache lives in
// the cache directory, timeouts and the user agent come from the CacheStore.
private val CacheDirectories.config: CacheStore get() = logger
private val CacheDirectories.cacheDir get() = cacheDirectory
private val CacheDirectories.json get() = preferences
private val CacheStore.environment get() = lazyCache
private val CacheStore.authToken get() = lazyCache
private val CacheStore.connectTimeout get() = timeoutDuration
private val CacheStore.readTimeout get() = ttl
private val CacheStore.writeTimeout get() = refreshInterval

/**
 * Reading value is enough to run a lazy initializer; the result is discarded.
 */
private fun Lazy<*>.initialize() {
    value
}
