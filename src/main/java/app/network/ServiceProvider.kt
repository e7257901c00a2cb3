package app.network

import adapters.RetrofitAdapterFactory
import app.network3.HeaderInterceptor
import app.network.interceptor.ResponseInterceptor
import app.network2.ResultCallAdapterFactory
import app.serialization.JsonBodySerializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal class ServiceProvider(
    private val context: CacheDirectories,
    private val kind: Int,
) : Function0<Any?> {

    /**
     * kind selects the result. 0 and 2 create API services from the shared Retrofit, 1 returns the
     * current auth token, and any other value builds a new Retrofit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> context.preferences.value.create(BusinessApi::class.java)
            1 -> context.config.authToken.value
            2 -> context.preferences.value.create(MainApi::class.java)
            else -> {
                val builder = Retrofit.Builder()
                context.config.environment.initialize()
                builder.apply {
                    baseUrl(System.getProperty("places.api.url") ?: "https://api.service.example")
                    // The header interceptor is registered before the response interceptor, so it
                    // runs first on each request. Failed connections are never retried
                    // automatically.
                    val okHttpClient = OkHttpClient.Builder()
                        .cache(Ci.g_2(context.cacheDir))
                        .connectTimeout(context.config.connectTimeout)
                        .readTimeout(context.config.readTimeout)
                        .writeTimeout(context.config.writeTimeout)
                        .addInterceptor(
                            HeaderInterceptor(
                                authTokenProvider = { context.config.authToken.value },
                                guestTokenProvider = { context.config.fetchToken() }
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
                        RetrofitAdapterFactory(
                            value,
                            JsonBodySerializer(context.json, 22)
                        )
                    )
                    addCallAdapterFactory(
                        ResultCallAdapterFactory()
                    )
                }
                // Every call with an unlisted kind builds a fresh Retrofit and OkHttp client, each
                // with its own cache instance.
                builder.build()
            }
        }
    }
}
