/*
 * Connects the app's user session to the Intercom SDK. The client is fetched lazily on first use,
 * while the push client exists from construction. login first logs out, ignoring any failure. It
 * then builds the callback and the registration, returning quietly if either throws, and finally
 * logs the user in and sends the push token. The final step sits inside runCatching, so SDK errors
 * raised there are swallowed and never reach the caller.
 */
package app.intercom

import android.app.Application
import android.util.Log
import app.intercom.IntercomLoginCallback as b_2
import config.AppConfig
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.push.IntercomPushClient
import app.model2.PlacesUser as SessionUser
import app.model2.UserType

internal class IntercomSession(
    private val application: Application,
    appConfig: AppConfig,
) : IntercomRepository {

    /**
     * Using lazy with IntercomClientProvider defers Intercom.client() until a method first needs
     * it.
     */
    private val clientLazy = lazy(IntercomClientProvider)
    private val pushClient = IntercomPushClient()

    override suspend fun loginUnidentifiedUser() {
        clientLazy.value.loginUnidentifiedUser()
    }

    override fun logout() {
        clientLazy.value.logout()
    }

    override fun sendTokenToIntercom(token: String) = pushClient.sendTokenToIntercom(application, token)

    override fun isValidPush(data: Map<String, String>): Boolean = pushClient.isIntercomPush(data)

    override fun handlePush(data: Map<String, String>) = pushClient.handlePush(application, data)

    override fun login(token: String, user: SessionUser) {
        val id = user.id
        // Clears any previous session before the new login.
        runCatching { clientLazy.value.logout() }

        val loginProviderConfig = runCatching {
            b_2()
        }.getOrElse {
            return
        }

        val registration = runCatching {
            Registration.create()
        }.getOrElse {
            return
        }

        val userType: UserType = user.type
        val email = user.email

        runCatching {
            run {
                val identifiedRegistration = registration
                    .withUserId(id)
                    .withEmail(email)
                    .withUserAttributes(
                        UserAttributes.Builder()
                            .withUserId(id)
                            .withName(user.name)
                            .withEmail(email)
                            .build()
                    )
                Log.i("[PA_INTERCOM]", "login: $identifiedRegistration")
                Log.i("[PA_INTERCOM]", "login: $userType")
                val client = clientLazy.value
                // Guests log in unidentified, so their id, name and email go unused; every other
                // UserType logs in with the identified registration.
                when (userType) {
                    UserType.Guest -> {
                        client.loginUnidentifiedUser(loginProviderConfig)
                    }

                    else -> {
                        client.loginIdentifiedUser(
                            identifiedRegistration,
                            loginProviderConfig,
                        )
                    }
                }

                // This runs only if the login call did not throw.
                pushClient.sendTokenToIntercom(application, token)
            }
        }
    }
}
