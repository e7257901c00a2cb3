package app.datastore

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import app.model2.PlacesSession
import app.model2.SessionType
import app.models.UserResult
import auth.AppSettings
import auth.AuthRequest
import auth.LoginType
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.first

/**
 * The app's stored settings: the session (how it was opened, the user id and the backend token) in
 * a proto DataStore of AuthRequest, push and payment tokens in the "tokens" preferences, and the
 * first app version's preferences, which SessionMigrator reads once. Make one per application.
 */
class SettingsRepository(val context: Context) : AppSettings {

    val dataStore: DataStore<AuthRequest> =
        DataStoreFactory.create(AuthRequestSerializer) { context.dataStoreFile("session.pb") }

    val tokensPreferences: SharedPreferences
        @JvmName("tokensPreferences") get() = context.getSharedPreferences("tokens", Context.MODE_PRIVATE)

    /** The preferences of the first app version, with its "authorization" token. */
    override val placesPreferences: Lazy<SharedPreferences> =
        lazy { context.getSharedPreferences("places", Context.MODE_PRIVATE) }

    fun getTokensPreferences(): SharedPreferences = tokensPreferences

    override val fcmToken: String?
        get() = tokensPreferences.getString("fcm-token", null)?.ifEmpty { null }

    override fun saveFcmToken(token: String) {
        tokensPreferences.edit().putString("fcm-token", token).remove("fcm-token-waiting").commit()
    }

    override fun saveWaitedFcmTokenToBeSentToApi(token: String) {
        tokensPreferences.edit().putString("fcm-token-waiting", token).commit()
    }

    /** The backend token of the stored session, read from the session DataStore. */
    suspend fun getUser(): UserResult = UserResult(dataStore.data.first().token)

    /** The version name of the installed app (ReadContinuation is this call's frame). */
    suspend fun readAppVersion(): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    /** Stores the session a sign-in opened; later readers of [dataStore] see it. */
    suspend fun updateSettings(type: LoginType, uid: String, token: String) {
        dataStore.updateData {
            AuthRequest().also { session ->
                AuthRequest.setType(session, type)
                AuthRequest.setUserId(session, uid)
                AuthRequest.setToken(session, token)
            }
        }
    }

    companion object {
        /** The session as the app's flows see it; no stored session gives type Na. */
        @JvmStatic
        fun toUser(request: AuthRequest): PlacesSession {
            val type = when (request.type) {
                LoginType.Guest -> SessionType.Guest
                LoginType.Email -> SessionType.Email
                LoginType.MagicLink -> SessionType.MagicLink
                LoginType.Google -> SessionType.Google
                else -> SessionType.Na
            }
            return PlacesSession(if (request.token.isEmpty()) SessionType.Na else type, request.userId, request.token)
        }
    }
}

/** Reads and writes the stored session as its protocol-buffer bytes. */
private object AuthRequestSerializer : Serializer<AuthRequest> {
    override val defaultValue: AuthRequest = AuthRequest.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): AuthRequest =
        try {
            AuthRequest.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read the stored session", e)
        }

    override suspend fun writeTo(t: AuthRequest, output: OutputStream) {
        t.writeTo(output)
    }
}
