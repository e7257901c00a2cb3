/*
 * Holds an API client, a settings repository and fixed 60, 60 and 40 second durations, and builds
 * lazyCache from a SwitchLambda that wraps this store.
 */
package app.flow.resume

import android.content.Context
import app.api.ApiClient
import app.data.SettingsRepositoryImpl
import app.lambdas.SwitchLambda
import app.models.UserResult
import app.datastore.SettingsRepository
import java.time.Duration

class CacheStore(
    val context: Context,
    val client: ApiClient,
    val settings: SettingsRepository
) {
    val ttl: Duration = Duration.ofSeconds(60)
    val refreshInterval: Duration = Duration.ofSeconds(60)
    val timeoutDuration: Duration = Duration.ofSeconds(40)

    val lazyCache = S7.b_2.z(SwitchLambda(this, 12))

    suspend fun fetchResult(): Any? {
        // Throws ClassCastException unless settings is a SettingsRepositoryImpl and getUser
        // returns a UserResult.
        return ((settings as SettingsRepositoryImpl).getUser() as UserResult).value
    }

}
